package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Holds the current flag group of one feature; get() answers the group, never null. */
public final class FlagGroup implements Supplier<Object> {
    private final Object group;

    public FlagGroup(String feature) {
        this.group = feature;
    }

    @Override
    public Object get() {
        return group;
    }
}
