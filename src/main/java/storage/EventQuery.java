/*
 * Looks up the events of one transport context by joining events to transport_contexts and
 * matching backend name and priority ordinal; kind 0 answers whether any event exists, and any
 * other kind returns up to 200 ids in ascending id order.
 */
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import model.TransportContext;

/** Kind 0: whether the context has events waiting (Boolean). Kind 1: the ids of its next batch, at most 200. */
public final class EventQuery implements EventsTable.Function {
    public final EventsTable store;
    public final TransportContext context;
    public final int kind;

    public EventQuery(EventsTable store, TransportContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        // Priority is matched by its ordinal, the same form TimestampUpdate stores. The limit is 1
        // for the existence check because one row is enough.
        String[] args = {context.backendName, String.valueOf(context.priority.ordinal()), kind == 0 ? "1" : "200"};
        try (Cursor cursor = db.rawQuery("SELECT events._id FROM events JOIN transport_contexts ON context_id = transport_contexts._id WHERE backend_name = ? AND priority = ? ORDER BY events._id LIMIT ?", args)) {
            if (kind == 0) {
                return Boolean.valueOf(cursor.moveToFirst());
            }
            // An empty result gives an empty list, not null.
            ArrayList<Long> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
            return ids;
        }
    }
}
