package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.base.zaf;

import features.ApiFeature;

/**
 * The client telemetry feature of Play services (play-services-base's internal.base.zaf), and it
 * alone as an array, as the telemetry client's ApiFeature.
 */
public final class TelemetryFeatures {
    private TelemetryFeatures() {
    }

    public static final ApiFeature CLIENT_TELEMETRY = new ApiFeature(zaf.zaa.getName(), zaf.zaa.getVersion());
    public static final ApiFeature[] REQUIRED = {CLIENT_TELEMETRY};
}
