/*
 * Holds one FlagGroup whose get() answers the string "measurement.config".
 */
package com.google.android.gms.internal.measurement;

/** The config flag group. */
public final class ConfigFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.config");

    private ConfigFlagGroup() {
    }
}
