/*
 * Immutable record of how many events from one log source were dropped for one LogEventDropped
 * reason; the fields are set once in the constructor.
 */
package transport.worker;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Events of one log source dropped for one reason. */
public final class DroppedLogEvents {
    public final long count;
    public final String logSource;
    public final LogEventDropped.Reason reason;

    public DroppedLogEvents(long count, String logSource, LogEventDropped.Reason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
