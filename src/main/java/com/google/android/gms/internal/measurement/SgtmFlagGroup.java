package com.google.android.gms.internal.measurement;

/** The sgtm flag group. */
public final class e9_2 {
    public static final FlagGroup y = new FlagGroup("measurement.sgtm");

    private e9_2() {
    }
}
