package tracking;

import java.util.Set;

import events.EventSink;

/** A listener registration: the event names it watches, and its sink. */
public final class EventNamesRegistration {
    public final Set<String> eventNames;
    public final EventSink sink;

    public EventNamesRegistration(Set<String> eventNames, EventSink sink) {
        this.eventNames = eventNames;
        this.sink = sink;
    }
}
