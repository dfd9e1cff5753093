/*
 * Holds one FlagGroup whose get() answers the string "measurement.sgtm".
 */
package com.google.android.gms.internal.measurement;

/** The sgtm flag group. */
public final class SgtmFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.sgtm");

    private SgtmFlagGroup() {
    }
}
