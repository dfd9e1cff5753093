package com.google.android.gms.internal.measurement;

/** Flags of the measurement session feature, each with its default value. */
public final class SessionFlags {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.session.a", false);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.session.c", false);

    private SessionFlags() {
    }
}
