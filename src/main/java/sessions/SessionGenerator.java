package sessions;

import java.util.UUID;

/** Makes the id of each new app session; the first session has index 0. */
public final class SessionGenerator {
    private String firstSessionId;
    private String currentSessionId;
    private int sessionIndex = -1;

    public String generateNewSession() {
        currentSessionId = UUID.randomUUID().toString().replace("-", "").toLowerCase();
        if (firstSessionId == null) {
            firstSessionId = currentSessionId;
        }
        sessionIndex++;
        return currentSessionId;
    }

    public String getFirstSessionId() {
        return firstSessionId;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    public int getSessionIndex() {
        return sessionIndex;
    }
}
