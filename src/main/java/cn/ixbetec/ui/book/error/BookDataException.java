/*
 * Checked exception that carries only a message string, with no cause.
 */
package cn.ixbetec.ui.book.error;

public class BookDataException extends Exception {

    public BookDataException(String s) {
        super(s);
    }
}
