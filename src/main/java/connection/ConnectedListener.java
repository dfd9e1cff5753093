package connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/** Told when a Play services client connects or is suspended; hands on to the given callbacks. */
public final class ConnectedListener implements ConnectionCallbacks {
    public final ConnectionCallbacks callbacks;

    public ConnectedListener(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
