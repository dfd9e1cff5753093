package settings;

import org.json.JSONObject;

import app.ads.TimeProvider;

/** Builds Settings from their persisted JSON form. */
public interface SettingsJsonTransform {
    Settings createSettings(TimeProvider timeProvider, JSONObject persisted);
}
