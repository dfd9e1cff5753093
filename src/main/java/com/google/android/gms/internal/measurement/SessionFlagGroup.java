/*
 * Holds one FlagGroup whose get() answers the string "measurement.session".
 */
package com.google.android.gms.internal.measurement;

/** The session flag group. */
public final class SessionFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.session");

    private SessionFlagGroup() {
    }
}
