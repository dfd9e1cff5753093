package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class g9_2 {
    public static final MeasurementFlag b = new MeasurementFlag("measurement.g9_2.b", false);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.g9_2.c", false);

    private g9_2() {
    }
}
