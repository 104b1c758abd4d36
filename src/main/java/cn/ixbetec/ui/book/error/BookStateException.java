/*
 * Checked exception whose one constructor passes a message string straight to Exception.
 */
package cn.ixbetec.ui.book.error;

public class BookStateException extends Exception {

    public BookStateException(String s) {
        super(s);
    }
}
