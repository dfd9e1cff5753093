package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class qa {
    public static final MeasurementFlag g = new MeasurementFlag("measurement.qa.g", false);
    public static final MeasurementFlag i = new MeasurementFlag("measurement.qa.i", false);

    private qa() {
    }
}
