package app.ads.nativead;

import i8.FirebaseRemoteConfigException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Fetches config values for an installation. There is no config server: the values come from the
 * published set this handler was given; an unchanged set answers "no updates".
 */
public final class ConfigFetcher {
    public final Executor executor;
    public final ConfigCache cache;
    private final Map<String, String> published;

    public ConfigFetcher(Executor executor, ConfigCache cache, Map<String, String> published) {
        this.executor = executor;
        this.cache = cache;
        this.published = new HashMap<>(published);
    }

    public FetchResponse fetch(String installationId, String authToken, Date date, Map customHeaders) throws FirebaseRemoteConfigException {
        ConfigContainer cached = cache.current;
        if (cached != null && cached.configs.equals(published)) {
            return new FetchResponse(FetchResponse.BACKEND_HAS_NO_UPDATES, cached);
        }
        return new FetchResponse(FetchResponse.BACKEND_UPDATES_FETCHED, new ConfigContainer(published, date));
    }
}
