package connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Told when a Play services client fails to connect; hands on to the given listener. */
public final class ConnectionFailureListener implements OnConnectionFailedListener {
    public final OnConnectionFailedListener listener;

    public ConnectionFailureListener(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
