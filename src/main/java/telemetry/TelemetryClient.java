/*
 * An API client that sends telemetry records to a remote client-telemetry service. The shared API
 * definition is built once in the static block. Each sendTelemetry call wraps the record in a call
 * that requires the client-telemetry feature, then returns the pending task.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.internal.ads.TelemetryFeatures;

import api.ApiDefinition;
import api.TelemetryLogCall;

import apiclient.ApiClientBase;
import apiclient.ApiSettings;

import calls.ApiCallSpec;

import client.TelemetryOptions;
import client.TelemetryRecord;

import features.ApiFeature;

import keys.ClientToken;

import tasks.TaskSource;

public final class TelemetryClient extends ApiClientBase {
    public static final ApiDefinition API;

    static {
        ClientToken clientToken = new ClientToken();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new ApiDefinition("ClientTelemetry.API", clientBuilder, clientToken);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, ApiSettings.DEFAULT);
    }

    public final TaskSource sendTelemetry(TelemetryRecord telemetryData) {
        ApiCallSpec builder = new ApiCallSpec(0);
        builder.features = new ApiFeature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        builder.autoResolve = false;
        // The record is captured by the call object, which runs it when the call executes.
        builder.execute = new TelemetryLogCall(16, telemetryData);
        return runApiCall(2, new ApiCallSpec(builder, (ApiFeature[]) builder.features, builder.autoResolve, builder.methodId));
    }
}
