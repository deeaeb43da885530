package unnamed;

import java.util.Date;

public class SessionInfo {

    /**
     * 15 * 60 * 1000 = 900,000 ms; the constructor leaves it unchanged.
     */
    long timeoutMillis = 15 * 60 * 1000; //15 minutes
    @JsonKey("sessionId")
    String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
        new Date().getTime();
    }

    public String getSessionId() {
        return sessionId;
    }
}
