package com.google.android.gms.internal.measurement;

/** Flags of the measurement consent feature, each with its default value. */
public final class ConsentFlags {
    public static final MeasurementFlag d = new MeasurementFlag("measurement.consent.d", false);

    private ConsentFlags() {
    }
}
