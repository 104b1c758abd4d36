package cn.ixbetec.event.book;

/**
 * A book was deleted (time book sheets post it; the book-description screen closes on it).
 */
public class BookDeleteEvent {
}
