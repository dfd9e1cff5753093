package telemetry;

import android.content.Context;

import com.google.android.gms.internal.ads.TelemetryFeatures;

import api.ApiDefinition;
import api.DontTouchCoroutine;

import apiclient.ApiClientBase;
import apiclient.ApiSettings;

import calls.ApiCallSpec;

import client.CoroutineAction;
import client.LevelTextWatcher;

import features.ApiFeature;

import keys.ClientToken;

import tasks.TaskSource;

public final class TelemetryClient extends ApiClientBase {
    public static final ApiDefinition API;

    static {
        ClientToken clientToken = new ClientToken();
        ClickActionListener clientBuilder = new ClickActionListener(0);
        API = new ApiDefinition("ClientTelemetry.API", clientBuilder, clientToken);
    }

    public TelemetryClient(Context context) {
        super(context, API, CoroutineAction.DEFAULT, ApiSettings.DEFAULT);
    }

    public final TaskSource sendTelemetry(LevelTextWatcher telemetryData) {
        // The builder is filled in and then copied field by field into a new spec. A field set on
        // the builder after this copy would not reach the call.
        ApiCallSpec builder = new ApiCallSpec(0);
        builder.features = new ApiFeature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        // Automatic resolution stays off for this call.
        builder.autoResolve = false;
        builder.execute = new DontTouchCoroutine(16, telemetryData);
        return runApiCall(2, new ApiCallSpec(builder, (ApiFeature[]) builder.features, builder.autoResolve, builder.methodId));
    }
}
