package com.google.android.gms.internal.measurement;

/** The audience flag group. */
public final class y8_2 {
    public static final FlagGroup y = new FlagGroup("measurement.audience");

    private y8_2() {
    }
}
