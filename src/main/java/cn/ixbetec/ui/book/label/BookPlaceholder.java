package cn.ixbetec.ui.book.label;

/**
 * Has no fields or methods, so all instances are interchangeable.
 */
public class BookPlaceholder {
}
