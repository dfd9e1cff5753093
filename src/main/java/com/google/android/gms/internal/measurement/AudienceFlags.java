package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class a9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.a9_2.a", false);

    private a9_2() {
    }
}
