/*
 * Feeds events to two forwarders that share one recording sink and checks what gets through. The
 * forwarder built with a name registration passes the watched name and drops another name. The
 * all-events forwarder passes an event that has an origin, and drops one with a null origin as
 * well as a reserved name. The sink records each call's type and extras, so the entries follow the
 * order of the onEvent calls.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import events.EventSink;
import registry.AllEventsRegistration;
import tracking.EventNamesRegistration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventForwarderTest {
    @Test
    public void watchedEventsAndUnreservedEventsWithAnOriginReachTheirSinks() {
        List<Object[]> got = new ArrayList<>();
        EventSink sink = (type, extras) -> got.add(new Object[]{type, extras});
        EventForwarder watcher = new EventForwarder(0, new EventNamesRegistration(Collections.singleton("alarm_on"), sink));
        // Only "alarm_on" is in the watched set, so the "alarm_off" call below adds nothing.
        watcher.onEvent(5L, new Bundle(), "app", "alarm_on");
        watcher.onEvent(5L, new Bundle(), "app", "alarm_off");
        EventForwarder all = new EventForwarder(1, new AllEventsRegistration(sink));
        Bundle params = new Bundle();
        all.onEvent(7L, params, "app", "alarm_on");
        // Both this null-origin call and the "first_open" call are dropped, so this forwarder adds
        // exactly one entry.
        all.onEvent(7L, params, null, "alarm_on");
        all.onEvent(7L, params, "app", "first_open");

        // The watched forwarder's entry comes first, with type 2; the all-events entry follows,
        // with type 3 and the same params bundle by identity.
        assertEquals(2, got.size());
        assertEquals(2, got.get(0)[0]);
        assertEquals("alarm_on", ((Bundle) got.get(0)[1]).getString("events"));
        Bundle event = (Bundle) got.get(1)[1];
        assertEquals(3, got.get(1)[0]);
        assertEquals("alarm_on", event.getString("name"));
        assertEquals(7L, event.getLong("timestampInMillis"));
        assertSame(params, event.getBundle("params"));
    }
}
