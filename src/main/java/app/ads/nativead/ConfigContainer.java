package app.ads.nativead;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A set of config values and the time they were fetched. */
public final class ConfigContainer {
    public final Map<String, String> configs;
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> configs, Date fetchTime) {
        this.configs = Collections.unmodifiableMap(new HashMap<>(configs));
        this.fetchTime = fetchTime;
    }
}
