package com.google.android.gms.internal.measurement;

/** The config flag group. */
public final class ab {
    public static final FlagGroup y = new FlagGroup("measurement.config");

    private ab() {
    }
}
