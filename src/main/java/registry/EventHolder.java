package registry;

import events.EventSink;

/** A listener registration for every event, with its sink. */
public final class EventHolder {
    public final EventSink sink;

    public EventHolder(EventSink sink) {
        this.sink = sink;
    }
}
