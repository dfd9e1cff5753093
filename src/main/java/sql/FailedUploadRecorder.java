package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import storage.EventsTable;

/**
 * Records failed uploads: runs the update, counts the events past the retry limit per transport
 * name (countQuery gives count, name) as dropped, then deletes them. The int is not used.
 */
public final class FailedUploadRecorder implements EventsTable.Function {
    public final EventsTable store;
    public final String update;
    public final String countQuery;

    public FailedUploadRecorder(EventsTable store, String update, String countQuery, int unused) {
        this.store = store;
        this.update = update;
        this.countQuery = countQuery;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        db.compileStatement(update).execute();
        try (Cursor cursor = db.rawQuery(countQuery, null)) {
            while (cursor.moveToNext()) {
                store.recordLogEventDropped(cursor.getLong(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
            }
        }
        db.delete("events", "num_attempts >= ?", new String[]{"16"});
        return null;
    }
}
