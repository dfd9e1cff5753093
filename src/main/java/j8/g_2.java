package j8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

import app.ads.nativead.d_2;
import app.ads.nativead.f_2;
import app.ads.nativead.j_2;

/**
 * Fetches config values unless the cached ones are younger than the minimum fetch interval; the
 * outcome of each fetch is written to the metadata (g).
 */
public final class g_2 {
    /** Backoff steps, in minutes, after throttled fetches. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final app.ads.nativead.g_2 fetcher;
    public final j_2 g;

    public g_2(app.ads.nativead.g_2 fetcher, j_2 metadata) {
        this.fetcher = fetcher;
        this.g = metadata;
    }

    public Task b(long minimumFetchIntervalSeconds, Task cachedConfigs, Map customHeaders) {
        Date now = new Date();
        if (cachedConfigs.isSuccessful() && cachedConfigs.getResult() instanceof d_2) {
            d_2 cached = (d_2) cachedConfigs.getResult();
            if (cached.b.getTime() + minimumFetchIntervalSeconds * 1000L > now.getTime()) {
                return Tasks.forResult(new f_2(f_2.BACKEND_HAS_NO_UPDATES, cached));
            }
        }
        try {
            return Tasks.forResult(fetcher.a("", "", now, customHeaders));
        } catch (i8.d_2 e) {
            return Tasks.forException(e);
        }
    }
}
