package cn.ixbetec.event.book;

/**
 * A book was created, so the book lists reload and the creation steps close.
 */
public class BookCreatedEvent {
}
