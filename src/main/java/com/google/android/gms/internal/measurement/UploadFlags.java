package com.google.android.gms.internal.measurement;

/** Flags of the measurement upload feature, each with its default value. */
public final class UploadFlags {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.upload.a", false);

    private UploadFlags() {
    }
}
