package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class b8_2 {
    public static final MeasurementFlag F = new MeasurementFlag("measurement.b8_2.F", 0L);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.b8_2.c", false);
    public static final MeasurementFlag f = new MeasurementFlag("measurement.b8_2.f", "");
    public static final MeasurementFlag P = new MeasurementFlag("measurement.b8_2.P", 0L);
    public static final MeasurementFlag C = new MeasurementFlag("measurement.b8_2.C", "");
    public static final MeasurementFlag X = new MeasurementFlag("measurement.b8_2.X", 0L);

    private b8_2() {
    }
}
