package com.google.android.gms.internal.measurement;

/** Flags of the measurement config feature, each with its default value. */
public final class ConfigFlags {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.config.a", false);

    private ConfigFlags() {
    }
}
