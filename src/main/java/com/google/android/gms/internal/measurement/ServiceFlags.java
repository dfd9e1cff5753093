package com.google.android.gms.internal.measurement;

/** Flags of the measurement service feature, each with its default value. */
public final class ServiceFlags {
    public static final MeasurementFlag g = new MeasurementFlag("measurement.service.g", false);
    public static final MeasurementFlag i = new MeasurementFlag("measurement.service.i", false);

    private ServiceFlags() {
    }
}
