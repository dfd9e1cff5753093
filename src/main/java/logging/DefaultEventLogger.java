package logging;

import android.util.Log;

import payload.EventBundle;

/** The native crash component when no native crash library is present: it notes each session it is asked to prepare. */
public class DefaultEventLogger {
    public void log(String sessionId, String generator, long startedAtSeconds, EventBundle data) {
        Log.d("FirebaseCrashlytics", "Preparing native session " + sessionId + " from " + generator + " started at " + startedAtSeconds);
    }
}
