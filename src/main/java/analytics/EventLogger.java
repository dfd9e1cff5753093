package analytics;

import android.os.Bundle;

/** Receives crash-reporting events meant for analytics. */
public interface EventLogger {
    void logCrashEvent(Bundle params);
}
