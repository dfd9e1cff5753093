package com.google.android.gms.internal.measurement;

/** Flags of one measurement feature, each with its default value. */
public final class cb {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.cb.a", false);

    private cb() {
    }
}
