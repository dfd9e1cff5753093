/*
 * Forwards each analytics event to the registration fixed at construction. Kind 0 passes on only
 * names in that registration's eventNames set, as one "events" string under dispatch code 2. Other
 * kinds pass on events that have an origin and a non-reserved name, as name, timestamp and params
 * under code 3.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.CurrentActivityHolder;

import tracking.EventNamesRegistration;

import app.ads.EventListener;
import measurement.NameMapping;

import registry.AllEventsRegistration;

public final class EventForwarder implements EventListener {
   // 0 forwards to an EventNamesRegistration, anything else to an AllEventsRegistration.
   public final int kind;
   public final Object target;

   public EventForwarder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onEvent(long timestamp, Bundle params, String origin, String name) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            // target must match kind, or this cast throws ClassCastException.
            EventNamesRegistration session = (EventNamesRegistration)target;
            if (session.eventNames.contains(name)) {
               Bundle extras = new Bundle();
               String mapped = NameMapping.mapName(name, CurrentActivityHolder.eventNames, CurrentActivityHolder.eventShortNames);
               // If NameMapping finds no mapping, the raw name is sent instead.
               extras.putString("events", mapped != null ? mapped : name);
               session.sink.dispatch(2, extras);
            }
            return;
         }
         default:
            if (origin != null && !ReservedEvents.names.contains(name)) {
               Bundle extras = new Bundle();
               extras.putString("name", name);
               extras.putLong("timestampInMillis", timestamp);
               extras.putBundle("params", params);
               ((AllEventsRegistration)target).sink.dispatch(3, extras);
            }
            return;
      }
   }
}
