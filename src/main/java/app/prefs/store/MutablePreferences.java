package app.prefs.store;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Preference values by key, and the frozen flag: set once the values are handed out as the stored
 * state.
 */
public final class MutablePreferences extends Preferences {
    public final Map<Object, Object> preferencesMap;
    public final AtomicBoolean frozen;

    public MutablePreferences(Map<Object, Object> preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(startFrozen);
    }
}
