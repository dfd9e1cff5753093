/*
 * Holds one FlagGroup whose get() answers the string "measurement.audience".
 */
package com.google.android.gms.internal.measurement;

/** The audience flag group. */
public final class AudienceFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.audience");

    private AudienceFlagGroup() {
    }
}
