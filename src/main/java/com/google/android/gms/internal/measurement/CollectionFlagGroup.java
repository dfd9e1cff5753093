package com.google.android.gms.internal.measurement;

/** The collection flag group. */
public final class k9_2 {
    public static final FlagGroup y = new FlagGroup("measurement.collection");

    private k9_2() {
    }
}
