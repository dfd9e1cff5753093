package client;

import com.google.android.gms.common.api.Api;

/** Options of the telemetry API: the name of the API whose telemetry is logged (may be null). */
public final class CoroutineAction implements Api.ApiOptions.Optional {
    public static final CoroutineAction DEFAULT = new CoroutineAction(null);
    public final String apiName;

    public CoroutineAction(String apiName) {
        this.apiName = apiName;
    }
}
