/*
 * Builds a version report from an ErrorPayload, copying its label, session id and messages and
 * mapping its numeric status code onto VersionStatus by ordinal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import za.co.evbetix.securekit.gateway.VersionStatus;

public class VersionInfo {
    private VersionStatus status = VersionStatus.DEFAULT;
    private List<String> messages = new ArrayList<>();
    private String label;
    private String sessionId;


    /**
     * A null payload leaves every field at its default: DEFAULT status, empty messages, null label
     * and session id.
     */
    public VersionInfo(ErrorPayload errorPayload) {
        if (errorPayload != null) {
            this.label = errorPayload.getLabel();
            this.sessionId = errorPayload.getSessionId();
            // Out-of-range codes keep DEFAULT; with four constants, code 3 selects the fourth and
            // code 4 or -1 stays DEFAULT.
            if (errorPayload.getStatusCode() >= 0 && errorPayload.getStatusCode() < VersionStatus.values().length) {
                this.status = VersionStatus.values()[errorPayload.getStatusCode()];
            }
            this.messages.addAll(errorPayload.getMessages());
        }
    }

    public VersionInfo() {
    }

    public String getLabel() {
        return this.label;
    }

    public String getSessionId() {
        return sessionId;
    }

    public VersionStatus getStatus() {
        return status;
    }

}
