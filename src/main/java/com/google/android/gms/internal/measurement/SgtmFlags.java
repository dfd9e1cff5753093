package com.google.android.gms.internal.measurement;

/** Flags of the measurement sgtm feature, each with its default value. */
public final class SgtmFlags {
    public static final MeasurementFlag b = new MeasurementFlag("measurement.sgtm.b", false);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.sgtm.c", false);

    private SgtmFlags() {
    }
}
