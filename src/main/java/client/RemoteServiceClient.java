/*
 * Adapts GmsClient to two abstract hooks. Subclasses supply features and service-request extras
 * through getRequiredFeatures and getExtraArgs, and the two overrides forward GmsClient's queries
 * to them.
 */
package client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GmsClient;

import connection.ConnectedListener;
import connection.ConnectionFailureListener;

/** A client of a Play services service (GmsClient), with the features and extras under these names. */
public abstract class RemoteServiceClient extends GmsClient {
    protected RemoteServiceClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig, ConnectedListener connectedListener, ConnectionFailureListener failureListener) {
        // Of the ClientConfig, only its ClientSettings reach GmsClient. The listeners are passed
        // on as given.
        super(context, looper, serviceId, clientConfig.settings, connectedListener, failureListener);
    }

    public abstract Feature[] getRequiredFeatures();

    public abstract Bundle getExtraArgs();

    @Override
    public Feature[] getApiFeatures() {
        return getRequiredFeatures();
    }

    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        return getExtraArgs();
    }
}
