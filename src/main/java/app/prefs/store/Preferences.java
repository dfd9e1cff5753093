package app.prefs.store;

/**
 * A set of stored preference values; MutablePreferences holds them.
 */
public abstract class Preferences {
}
