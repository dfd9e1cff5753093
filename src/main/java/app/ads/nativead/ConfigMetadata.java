package app.ads.nativead;

import android.content.SharedPreferences;

import java.util.Date;

/** Fetch and realtime-stream metadata kept in preferences, guarded by lock. */
public final class ConfigMetadata {
    /** The backoff end time meaning "no backoff". */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final SharedPreferences preferences;
    public final Object lock = new Object();

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Records how many realtime streams failed in a row and when the backoff ends. */
    public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int failedStreams() {
        synchronized (lock) {
            return preferences.getInt("num_failed_realtime_streams", 0);
        }
    }
}
