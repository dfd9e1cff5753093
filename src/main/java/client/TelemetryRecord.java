package client;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.List;

/** One client telemetry record (Play services' TelemetryData). */
public final class TelemetryRecord extends TelemetryData {
    public TelemetryRecord(int telemetryConfigVersion, List methodInvocations) {
        super(telemetryConfigVersion, methodInvocations);
    }
}
