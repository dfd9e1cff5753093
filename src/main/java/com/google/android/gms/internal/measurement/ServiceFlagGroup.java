package com.google.android.gms.internal.measurement;

/** The service flag group. */
public final class oa {
    public static final FlagGroup y = new FlagGroup("measurement.service");

    private oa() {
    }
}
