/*
 * Keeps event batches in a local SQLite table until they are uploaded. parseEvents turns an
 * incoming batch into unsaved records, saveEvent writes one record as a row, and getPendingEvents
 * reads every row back in insertion order. The helper opens the database only on the first read or
 * write. The error field holds only the value that setError last received.
 */
package com.jalleno.seasons;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Event batches waiting for upload, kept in the pack table (_id, _data, _time, _fail). */
public class EventStore {
    public final SQLiteOpenHelper dbHelper;
    /** The last upload error noted. */
    public Object error;

    public EventStore(Context context) {
        // Version 1 with an empty onUpgrade: onCreate makes the table once, and a higher version
        // number would run the empty onUpgrade and leave the table unchanged.
        dbHelper = new SQLiteOpenHelper(context, "event_store.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE pack (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data BLOB, _time INTEGER, _fail INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The events of a batch ("events" array), one record each; null when there are none. */
    public ArrayList<EventRecord> parseEvents(JSONObject json) {
        JSONArray events = json.optJSONArray("events");
        if (events == null || events.length() == 0) {
            return null;
        }
        ArrayList<EventRecord> records = new ArrayList<>(events.length());
        for (int i = 0; i < events.length(); i++) {
            EventRecord record = new EventRecord();
            // Each event is kept as its JSON text in UTF-8; records made here keep id 0 and
            // failCount 0 until they are saved.
            record.data = String.valueOf(events.opt(i)).getBytes(StandardCharsets.UTF_8);
            // The time is when the batch was parsed, not when the event happened, so all events of
            // one batch share nearly the same time.
            record.createTime = System.currentTimeMillis();
            records.add(record);
        }
        return records;
    }

    /** The stored records, oldest first, as a list the caller may add to. */
    public ArrayList<EventRecord> getPendingEvents() {
        ArrayList<EventRecord> records = new ArrayList<>();
        // try-with-resources closes the cursor; columns are read by their position in this
        // projection, so the projection order must match the getters below.
        try (Cursor cursor = dbHelper.getReadableDatabase().query("pack", new String[]{"_id", "_data", "_time", "_fail"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                EventRecord record = new EventRecord();
                record.id = cursor.getLong(0);
                record.data = cursor.getBlob(1);
                record.createTime = cursor.getLong(2);
                record.failCount = cursor.getInt(3);
                records.add(record);
            }
        }
        return records;
    }

    /** Stores the record as a new row; keepId: the row's id is set on the record; failed: the row starts with one failure. */
    public long saveEvent(EventRecord record, boolean keepId, Object error, boolean failed) {
        ContentValues values = new ContentValues();
        values.put("_data", record.data);
        values.put("_time", record.createTime);
        // The record's own failCount is not written; a new row holds 0, or 1 when failed is true.
        values.put("_fail", failed ? 1 : 0);
        // insert returns -1 when the row cannot be written, and with keepId that -1 becomes the
        // record's id.
        long id = dbHelper.getWritableDatabase().insert("pack", null, values);
        if (keepId) {
            record.id = id;
        }
        // The error is attached to the record object only; it is never written to the table.
        record.error = error;
        return id;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
