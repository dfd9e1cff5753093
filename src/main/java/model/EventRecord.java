/*
 * EventRecordEncoder reads these fields one by one; params is stored as given, so later changes to
 * the caller's map show through.
 */
package model;

import java.util.Map;

/** An analytics event: its name, time and parameters. */
public final class EventRecord {
    public final String name;
    public final long timestampMillis;
    public final Map<String, String> params;

    public EventRecord(String name, long timestampMillis, Map<String, String> params) {
        this.name = name;
        this.timestampMillis = timestampMillis;
        this.params = params;
    }
}
