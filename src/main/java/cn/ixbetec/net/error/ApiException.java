/*
 * Unchecked exception holding a message and, optionally, its underlying cause.
 */
package cn.ixbetec.net.error;

public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
    public ApiException(String msg, Throwable e) {
        super(msg, e);
    }
}
