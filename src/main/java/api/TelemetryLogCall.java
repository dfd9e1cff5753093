/*
 * Serves as the remote call of a Play services API client: it writes the record behind the
 * service's interface token and sends it in a one-way binder call, then resolves the task with
 * null. The int constructor argument is ignored.
 */
package api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import client.TelemetryRecord;
import telemetry.TelemetryServiceClient;

/** Sends one telemetry record to the bound service in a one-way binder call, then completes the task. */
public final class TelemetryLogCall implements RemoteCall {
    public final TelemetryRecord telemetryData;

    public TelemetryLogCall(int unused, TelemetryRecord telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        TelemetryServiceClient serviceClient = (TelemetryServiceClient) client;
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(serviceClient.getServiceDescriptor());
            // The 1 marks that a non-null parcelable follows.
            data.writeInt(1);
            telemetryData.writeToParcel(data, 0);
            serviceClient.getService().asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel even if transact throws; the exception then
            // propagates and the task is left unresolved.
            data.recycle();
        }
        ((TaskCompletionSource) taskSource).setResult(null);
    }
}
