package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class x9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.x9_2.a", false);

    private x9_2() {
    }
}
