/*
 * Holds one FlagGroup whose get() answers the string "measurement.service".
 */
package com.google.android.gms.internal.measurement;

/** The service flag group. */
public final class ServiceFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.service");

    private ServiceFlagGroup() {
    }
}
