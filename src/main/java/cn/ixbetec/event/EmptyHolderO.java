package cn.ixbetec.event;

/**
 * Carries nothing: tells the photo picker that the selection changed.
 */
public class EmptyHolderO {
}
