package client;

import com.google.android.gms.common.api.Api;

/** Options of the telemetry API: the name of the API whose telemetry is logged (may be null). */
public final class TelemetryOptions implements Api.ApiOptions.Optional {
    public static final TelemetryOptions DEFAULT = new TelemetryOptions(null);
    public final String apiName;

    public TelemetryOptions(String apiName) {
        this.apiName = apiName;
    }
}
