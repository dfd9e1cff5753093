package model;

import com.google.android.datatransport.Priority;

/** A transport context: the backend that events are sent to, and their priority. */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
