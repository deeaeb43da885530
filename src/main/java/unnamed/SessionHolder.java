package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SessionHolder {

    /**
     * 15 * 60 * 1000 = 900,000 ms; the constructor leaves it unchanged.
     */
    long timeoutMillis = 15 * 60 * 1000; //15 minutes
    @SerializedName("sessionId")
    String sessionId;

    public SessionHolder(String sessionId) {
        this.sessionId = sessionId;
        new Date().getTime();
    }

    public String getId() {
        return sessionId;
    }
}
