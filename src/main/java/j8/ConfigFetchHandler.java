package j8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i8.FirebaseRemoteConfigException;
import java.util.Date;
import java.util.Map;

import app.ads.nativead.ConfigContainer;
import app.ads.nativead.ConfigFetcher;
import app.ads.nativead.ConfigMetadata;
import app.ads.nativead.FetchResponse;

/**
 * Fetches config values unless the cached ones are younger than the minimum fetch interval; the
 * outcome of each fetch is written to the metadata.
 */
public final class ConfigFetchHandler {
    /** Backoff steps, in minutes, after throttled fetches. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigFetcher fetcher;
    public final ConfigMetadata metadata;

    public ConfigFetchHandler(ConfigFetcher fetcher, ConfigMetadata metadata) {
        this.fetcher = fetcher;
        this.metadata = metadata;
    }

    public Task fetchIfCacheExpired(long minimumFetchIntervalSeconds, Task cachedConfigs, Map customHeaders) {
        Date now = new Date();
        if (cachedConfigs.isSuccessful() && cachedConfigs.getResult() instanceof ConfigContainer) {
            ConfigContainer cached = (ConfigContainer) cachedConfigs.getResult();
            if (cached.fetchTime.getTime() + minimumFetchIntervalSeconds * 1000L > now.getTime()) {
                return Tasks.forResult(new FetchResponse(FetchResponse.BACKEND_HAS_NO_UPDATES, cached));
            }
        }
        try {
            return Tasks.forResult(fetcher.fetch("", "", now, customHeaders));
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.forException(e);
        }
    }
}
