/*
 * Wraps cache.write(configs) in a Callable so the write can be submitted to an executor; call()
 * returns null.
 */
package n2;

import java.util.concurrent.Callable;

import app.ads.nativead.ConfigCache;
import app.ads.nativead.ConfigContainer;

/** Writes configs to the cache's storage (kind 5). */
public final class ConfigWriteCall implements Callable<Object> {
    public final ConfigCache cache;
    public final int kind;
    public final ConfigContainer configs;

    public ConfigWriteCall(ConfigCache cache, int kind, ConfigContainer configs) {
        this.cache = cache;
        this.kind = kind;
        this.configs = configs;
    }

    /**
     * An unchecked exception from cache.write propagates out of call().
     */
    @Override
    public Object call() {
        cache.write(configs);
        return null;
    }
}
