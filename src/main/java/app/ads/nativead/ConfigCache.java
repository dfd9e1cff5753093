package app.ads.nativead;

import java.util.concurrent.Executor;

/** Cache of fetched configs: the stored copy (written on the executor) and the in-memory one. */
public final class ConfigCache {
    public final Executor executor;
    public volatile ConfigContainer current;
    private ConfigContainer stored;

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }

    /** Stores the configs; the in-memory copy follows once the write is done. */
    public synchronized void write(ConfigContainer configs) {
        stored = configs;
    }

    public synchronized ConfigContainer read() {
        return stored;
    }
}
