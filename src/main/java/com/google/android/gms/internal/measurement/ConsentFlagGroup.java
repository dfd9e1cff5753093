package com.google.android.gms.internal.measurement;

/** The consent flag group. */
public final class g8_2 {
    public static final FlagGroup y = new FlagGroup("measurement.consent");

    private g8_2() {
    }
}
