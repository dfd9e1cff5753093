/*
 * Upserts the next request time of a transport context: it updates the matching row and, when none
 * matched, inserts a new one.
 */
package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import model.TransportContext;

/** Sets the time before which no request is made for the context. */
public final class TimestampUpdate implements EventsTable.Function {
    public final long time;
    public final TransportContext context;

    public TimestampUpdate(long time, TransportContext context) {
        this.time = time;
        this.context = context;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", time);
        String[] args = {context.backendName, String.valueOf(context.priority.ordinal())};
        // The update runs first, and the insert runs only if no row changed. For a context seen
        // for the first time the update returns 0, so a row with its backend name, priority
        // ordinal and the time is inserted.
        if (db.update("transport_contexts", values, "backend_name = ? AND priority = ?", args) < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority.ordinal());
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
