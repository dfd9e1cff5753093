package app.ads.nativead;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A set of config values and the time they were fetched. */
public final class d_2 {
    public final Map<String, String> a;
    public final Date b;

    public d_2(Map<String, String> configs, Date fetchTime) {
        this.a = Collections.unmodifiableMap(new HashMap<>(configs));
        this.b = fetchTime;
    }
}
