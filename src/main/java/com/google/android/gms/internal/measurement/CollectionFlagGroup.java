/*
 * Holds one FlagGroup; its get() always answers the string "measurement.collection".
 */
package com.google.android.gms.internal.measurement;

/** The collection flag group. */
public final class CollectionFlagGroup {
    public static final FlagGroup group = new FlagGroup("measurement.collection");

    private CollectionFlagGroup() {
    }
}
