package com.google.android.gms.internal.measurement;

/** The client flag group. */
public final class z7_2 {
    public static final FlagGroup y = new FlagGroup("measurement.client");

    private z7_2() {
    }
}
