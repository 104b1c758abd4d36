/*
 * Checked exception built either from a message alone or from a message plus a wrapped cause.
 */
package cn.ixbetec.ui.book.error;

public class BookException extends Exception {

    public BookException(String message, Throwable onErrorException) {
        super(message, onErrorException);
    }

    public BookException(String s) {
        super(s);
    }
}
