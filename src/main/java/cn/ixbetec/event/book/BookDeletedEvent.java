package cn.ixbetec.event.book;

/**
 * A book was deleted from a list, so lists showing it reload.
 */
public class BookDeletedEvent {
}
