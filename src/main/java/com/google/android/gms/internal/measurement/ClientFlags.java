/*
 * Declares six client flags: three longs defaulting to 0, one boolean defaulting to false, and two
 * strings. MeasurementFlag.get() answers the default, so these defaults are the values every
 * reader sees.
 */
package com.google.android.gms.internal.measurement;

/** Flags of the measurement client feature, each with its default value. */
public final class ClientFlags {
    public static final MeasurementFlag F = new MeasurementFlag("measurement.client.F", 0L);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.client.c", false);
    public static final MeasurementFlag f = new MeasurementFlag("measurement.client.f", "");
    public static final MeasurementFlag P = new MeasurementFlag("measurement.client.P", 0L);
    public static final MeasurementFlag C = new MeasurementFlag("measurement.client.C", "");
    public static final MeasurementFlag X = new MeasurementFlag("measurement.client.X", 0L);

    private ClientFlags() {
    }
}
