package com.google.android.gms.internal.measurement;

/** Flags of the measurement collection feature, each with its default value. */
public final class CollectionFlags {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.collection.a", false);

    private CollectionFlags() {
    }
}
