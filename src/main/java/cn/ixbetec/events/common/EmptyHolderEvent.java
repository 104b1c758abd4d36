package cn.ixbetec.events.common;

/** A signal without data: the books shown are to be loaded again. */
public class EmptyHolderEvent {
}
