/*
 * Holds one FlagGroup whose get() answers the string "measurement.consent".
 */
package com.google.android.gms.internal.measurement;

/** The consent flag group. */
public final class ConsentFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.consent");

    private ConsentFlagGroup() {
    }
}
