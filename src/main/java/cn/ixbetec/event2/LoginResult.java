/*
 * Reports a login outcome as the token obtained and a success flag. Both are set only through the
 * constructor.
 */
package cn.ixbetec.event2;

public class LoginResult {

    private String token;
    private boolean success;

    public LoginResult(String token, boolean success) {
        this.token = token;
        this.success = success;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }
}
