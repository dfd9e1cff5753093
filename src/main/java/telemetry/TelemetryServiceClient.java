/*
 * A client for a remote service bound over Binder, identified by the descriptor and start action
 * it returns. The overrides supply what the base class needs to connect. createServiceInterface
 * wraps the binder, getExtraArgs passes the configured API name, and the rest state the service's
 * requirements, including that sign-in is required.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.ads.TelemetryFeatures;

import client.ClientConfig;
import client.TelemetryOptions;
import client.RemoteServiceClient;

import connection.ConnectedListener;
import connection.ConnectionFailureListener;

import features.ApiFeature;

public final class TelemetryServiceClient extends RemoteServiceClient {
    /**
     * These options supply the apiName sent in the extra arguments. They are separate from the
     * config passed to the superclass.
     */
    public final TelemetryOptions clientSettings;

    public TelemetryServiceClient(Context context, Looper looper, ClientConfig clientSettings, TelemetryOptions clientSettings2, ConnectedListener connectedListener, ConnectionFailureListener failureListener) {
        super(context, looper, 270, clientSettings, connectedListener, failureListener);
        this.clientSettings = clientSettings2;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy proxy2 = null;
        if (iBinder == null) {
            proxy2 = null;
        } else {
            // If the binder is local and already of the proxy type, it is used as it is; otherwise
            // a new proxy wraps the remote binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                proxy2 = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                proxy2 = new TelemetryServiceProxy(iBinder);
            }
        }
        return proxy2;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures() {
        return TelemetryFeatures.REQUIRED;
    }

    @Override
    public final Bundle getExtraArgs() {
        TelemetryOptions clientSettings = this.clientSettings;
        clientSettings.getClass();
        Bundle bundle = new Bundle();
        String str = clientSettings.apiName;
        // The api key is left out when no name is set, so the bundle can be empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }
}
