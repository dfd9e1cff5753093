/*
 * Used as a success continuation: once the write it follows succeeds, then() replaces the cache's
 * current configs and returns them as an already completed task.
 */
package f8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ads.nativead.ConfigCache;
import app.ads.nativead.ConfigContainer;

/** After a stored write, makes the written configs the cache's in-memory copy. */
public final class InMemoryConfigUpdate implements SuccessContinuation<Object, Object> {
    public final ConfigCache cache;
    public final ConfigContainer configs;

    public InMemoryConfigUpdate(ConfigCache cache, ConfigContainer configs) {
        this.cache = cache;
        this.configs = configs;
    }

    /**
     * The previous task's result is ignored, and only the configs given at construction are used.
     */
    @Override
    public Task<Object> then(Object unused) {
        cache.current = configs;
        return Tasks.forResult(configs);
    }
}
