/*
 * Reports a session check as the session id and whether it is valid. Both are set only through the
 * constructor.
 */
package cn.ixbetec.event2;

public class SessionResult {

    private String sessionId;
    private boolean valid;

    public SessionResult(String sessionId, boolean valid) {
        this.sessionId = sessionId;
        this.valid = valid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isValid() {
        return valid;
    }
}
