package com.google.android.gms.internal.measurement;

/** Flags of the measurement audience feature, each with its default value. */
public final class AudienceFlags {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.audience.a", false);

    private AudienceFlags() {
    }
}
