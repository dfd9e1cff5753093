package app.ads.nativead;

import android.content.SharedPreferences;

import java.util.Date;

/** Fetch and realtime-stream metadata kept in preferences (a), guarded by lock b. */
public final class j_2 {
    /** The backoff end time meaning "no backoff". */
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public j_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Records how many realtime streams failed in a row and when the backoff ends. */
    public void d(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int failedStreams() {
        synchronized (b) {
            return a.getInt("num_failed_realtime_streams", 0);
        }
    }
}
