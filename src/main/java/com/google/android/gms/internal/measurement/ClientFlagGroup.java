/*
 * Holds one FlagGroup whose get() answers the string "measurement.client".
 */
package com.google.android.gms.internal.measurement;

/** The client flag group. */
public final class ClientFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.client");

    private ClientFlagGroup() {
    }
}
