package registry;

import events.EventSink;

/** A listener registration for every event, with its sink. */
public final class AllEventsRegistration {
    public final EventSink sink;

    public AllEventsRegistration(EventSink sink) {
        this.sink = sink;
    }
}
