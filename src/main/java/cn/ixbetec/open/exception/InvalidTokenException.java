package cn.ixbetec.open.exception;

/**
 * Raised when the open platform rejects the access token, so the request is authorized again.
 */
public class InvalidTokenException extends RuntimeException {

    public InvalidTokenException(String message) {
        super(message);
    }
}
