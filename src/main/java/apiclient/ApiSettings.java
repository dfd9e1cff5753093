package apiclient;

import com.google.android.gms.common.api.GoogleApi;

/** Settings of a Play services API client. */
public final class ApiSettings {
    public static final GoogleApi.Settings DEFAULT = GoogleApi.Settings.DEFAULT_SETTINGS;
}
