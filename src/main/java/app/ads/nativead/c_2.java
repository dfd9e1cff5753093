package app.ads.nativead;

import java.util.concurrent.Executor;

/** Cache of fetched configs: the stored copy (written on executor a) and the in-memory one. */
public final class c_2 {
    public final Executor a;
    public volatile d_2 b;
    private d_2 stored;

    public c_2(Executor executor) {
        this.a = executor;
    }

    /** Stores the configs; the in-memory copy follows once the write is done. */
    public synchronized void write(d_2 configs) {
        stored = configs;
    }

    public synchronized d_2 read() {
        return stored;
    }
}
