package logging;

import android.util.Log;

import payload.StaticSessionData;

/** The native crash component when no native crash library is present: it notes each session it is asked to prepare. */
public class MissingNativeComponent {
    public void log(String sessionId, String generator, long startedAtSeconds, StaticSessionData data) {
        Log.d("FirebaseCrashlytics", "Preparing native session " + sessionId + " from " + generator + " started at " + startedAtSeconds);
    }
}
