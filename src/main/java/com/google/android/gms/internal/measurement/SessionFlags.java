package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class bb {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.bb.a", false);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.bb.c", false);

    private bb() {
    }
}
