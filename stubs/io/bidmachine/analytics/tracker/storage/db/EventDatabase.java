// Stand-in for BidMachine's analytics event database (not served here): the events in SQLite, each row waiting or marked as being sent.
package io.bidmachine.analytics.tracker.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.bidmachine.analytics.entity.MetricEvent;
import io.bidmachine.analytics.tracker.storage.EventStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDatabase extends SQLiteOpenHelper implements EventStorage {
    private static final String TABLE = "events";

    public EventDatabase(Context context) {
        super(context, "bidmachine_analytics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, context TEXT, name TEXT,"
                + " ts INTEGER, dimensions TEXT, measures TEXT, sending INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens the database; events a past session was sending when it ended wait again. */
    public void prepare() {
        setSending(getWritableDatabase(), null, 0);
    }

    @Override
    public synchronized int count() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "sending = ?", new String[] {"0"});
    }

    @Override
    public synchronized boolean save(MetricEvent event) {
        ContentValues values = new ContentValues();
        values.put("context", event.getContext());
        values.put("name", event.getName());
        values.put("ts", event.getTimestamp());
        values.put("dimensions", event.getDimensions().toString());
        values.put("measures", event.getMeasures().toString());
        event.setId(getWritableDatabase().insert(TABLE, null, values));
        return event.getId() != -1;
    }

    @Override
    public synchronized List<MetricEvent> getEvents(int max) {
        List<MetricEvent> events = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _id, context, name, ts, dimensions, measures FROM events"
                + " WHERE sending = ? ORDER BY _id LIMIT ?", new String[] {"0", String.valueOf(max)})) {
            while (c.moveToNext()) {
                events.add(new MetricEvent(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3),
                        json(c.getString(4)), json(c.getString(5))));
            }
        }
        return events;
    }

    @Override
    public synchronized void markSending(List<MetricEvent> events) {
        setSending(getWritableDatabase(), events, 1);
    }

    @Override
    public synchronized void delete(List<MetricEvent> events) {
        SQLiteDatabase db = getWritableDatabase();
        for (MetricEvent event : events) {
            db.delete(TABLE, "_id = ?", new String[] {String.valueOf(event.getId())});
        }
    }

    @Override
    public synchronized void restore(List<MetricEvent> events) {
        setSending(getWritableDatabase(), events, 0);
    }

    private static void setSending(SQLiteDatabase db, List<MetricEvent> events, int sending) {
        ContentValues values = new ContentValues();
        values.put("sending", sending);
        if (events == null) {
            db.update(TABLE, values, null, null);
            return;
        }
        for (MetricEvent event : events) {
            db.update(TABLE, values, "_id = ?", new String[] {String.valueOf(event.getId())});
        }
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
