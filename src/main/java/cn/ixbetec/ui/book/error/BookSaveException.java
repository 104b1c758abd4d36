/*
 * Checked exception with a single constructor that takes only a message string and no cause.
 */
package cn.ixbetec.ui.book.error;

public class BookSaveException extends Exception {

    public BookSaveException(String s) {
        super(s);
    }
}
