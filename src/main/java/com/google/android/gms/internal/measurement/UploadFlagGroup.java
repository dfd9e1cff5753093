/*
 * Holds one FlagGroup whose get() answers the string "measurement.upload".
 */
package com.google.android.gms.internal.measurement;

/** The upload flag group. */
public final class UploadFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.upload");

    private UploadFlagGroup() {
    }
}
