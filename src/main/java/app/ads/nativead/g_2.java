package app.ads.nativead;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Fetches config values for an installation. There is no config server: the values come from the
 * published set this handler was given; an unchanged set answers "no updates".
 */
public final class g_2 {
    public final Executor c;
    public final c_2 e;
    private final Map<String, String> published;

    public g_2(Executor executor, c_2 cache, Map<String, String> published) {
        this.c = executor;
        this.e = cache;
        this.published = new HashMap<>(published);
    }

    public f_2 a(String installationId, String authToken, Date date, Map customHeaders) throws i8.d_2 {
        d_2 cached = e.b;
        if (cached != null && cached.a.equals(published)) {
            return new f_2(f_2.BACKEND_HAS_NO_UPDATES, cached);
        }
        return new f_2(f_2.BACKEND_UPDATES_FETCHED, new d_2(published, date));
    }
}
