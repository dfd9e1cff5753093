/*
 * Builds the telemetry service client for the Play services API framework, adapting its settings,
 * callbacks and failure listener into the client's own types.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import client.ClientConfig;
import client.TelemetryOptions;
import connection.ConnectedListener;
import connection.ConnectionFailureListener;

/** Builds the telemetry service client for Play services' API manager; the int is not used. */
final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    TelemetryClientBuilder(int unused) {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // options is cast to TelemetryOptions, so non-null options of another type throw
        // ClassCastException here; the context and looper are passed on unchanged.
        return new TelemetryServiceClient(context, looper, new ClientConfig(clientSettings), (TelemetryOptions) options, new ConnectedListener(callbacks), new ConnectionFailureListener(failureListener));
    }
}
