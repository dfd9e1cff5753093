package n2;

import java.util.concurrent.Callable;

import app.ads.nativead.c_2;
import app.ads.nativead.d_2;

/** Writes configs to the cache's storage (kind 5). */
public final class f_2 implements Callable<Object> {
    public final c_2 cache;
    public final int kind;
    public final d_2 configs;

    public f_2(c_2 cache, int kind, d_2 configs) {
        this.cache = cache;
        this.kind = kind;
        this.configs = configs;
    }

    @Override
    public Object call() {
        cache.write(configs);
        return null;
    }
}
