package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class i8_2 {
    public static final MeasurementFlag d = new MeasurementFlag("measurement.i8_2.d", false);

    private i8_2() {
    }
}
