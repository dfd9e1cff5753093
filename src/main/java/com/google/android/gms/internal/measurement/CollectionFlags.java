package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class m9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.m9_2.a", false);

    private m9_2() {
    }
}
