package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.vc;

/**
 * Binder proxy for the client telemetry service, bound under the same descriptor string that
 * TelemetryServiceClient checks and returns.
 */
public final class TelemetryServiceProxy extends vc {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
