package com.google.android.gms.internal.measurement;

/** The session flag group. */
public final class za {
    public static final FlagGroup y = new FlagGroup("measurement.session");

    private za() {
    }
}
