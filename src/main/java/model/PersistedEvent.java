package model;

import com.google.android.datatransport.Priority;

/** A transport context: the backend that events are sent to, and their priority. */
public final class PersistedEvent {
    public final String backendName;
    public final Priority priority;

    public PersistedEvent(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
