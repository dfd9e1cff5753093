package com.google.android.gms.internal.measurement;

/**
 * A measurement flag. There is no flag service here, so get() answers the flag's default value.
 */
public final class MeasurementFlag {
    public final String name;
    private final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
