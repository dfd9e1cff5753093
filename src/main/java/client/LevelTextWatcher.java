package client;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.List;

/** One client telemetry record (Play services' TelemetryData). */
public final class LevelTextWatcher extends TelemetryData {
    public LevelTextWatcher(int telemetryConfigVersion, List methodInvocations) {
        super(telemetryConfigVersion, methodInvocations);
    }
}
