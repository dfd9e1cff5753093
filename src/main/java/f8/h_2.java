package f8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ads.nativead.c_2;
import app.ads.nativead.d_2;

/** After a stored write, makes the written configs the cache's in-memory copy. */
public final class h_2 implements SuccessContinuation<Object, Object> {
    public final c_2 cache;
    public final d_2 configs;

    public h_2(c_2 cache, d_2 configs) {
        this.cache = cache;
        this.configs = configs;
    }

    @Override
    public Task<Object> then(Object unused) {
        cache.b = configs;
        return Tasks.forResult(configs);
    }
}
