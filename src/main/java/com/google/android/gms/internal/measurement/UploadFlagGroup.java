package com.google.android.gms.internal.measurement;

/** The upload flag group. */
public final class v9_2 {
    public static final FlagGroup y = new FlagGroup("measurement.upload");

    private v9_2() {
    }
}
