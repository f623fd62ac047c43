/*
 * Keeps CallOrigin events in one SQLite table, "messages", as marshalled Parcel bytes with a type
 * column, ordered by the implicit rowid. writeEvent appends a row, first dropping the oldest rows
 * so the table holds at most MAX_ENTRIES. readEvents decodes type-0 rows oldest first, up to a
 * limit, and deletes every row it visited in the same transaction. resetData empties the table.
 * Each method catches and logs SQLiteException.
 */
package garteto.measurement2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app side's local store ("google_app_measurement_local.db"): events logged while no
 * measurement service is connected are kept here, as marshalled parcels, until one reads them.
 */
public final class DataHelper extends InitializableService {
    /** At most this many messages are kept; older ones are dropped first. */
    public static final int MAX_ENTRIES = 5000;
    /**
     * Opens the database lazily on the first getWritableDatabase call; at version 1 onCreate
     * builds the table.
     */
    public final SQLiteOpenHelper helper;

    public DataHelper(AnalyticsManager analyticsManager) {
        super(analyticsManager);
        this.helper = new SQLiteOpenHelper(analyticsManager.context, "google_app_measurement_local.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS messages ( type INTEGER NOT NULL, entry BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /** Stores one event (type 0); false when the store can't take it. */
    public final boolean writeEvent(CallOrigin event) {
        // A pooled Parcel is filled and marshalled to bytes, then recycled, so it must not be used
        // after recycle.
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // Events over 128 KiB (131072 bytes) are refused; the false return tells the caller to
        // send the event straight to the service.
        if (bytes.length > 131072) {
            this.app.getLogger().warnLogger.logMessage("Event is too long for local database. Sending event directly to service");
            return false;
        }
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            // Counting, trimming and inserting run in one transaction, so a failed insert also
            // rolls back the trim.
            db.beginTransaction();
            try {
                long count = android.database.DatabaseUtils.queryNumEntries(db, "messages");
                if (count >= MAX_ENTRIES) {
                    this.app.getLogger().errorLogger.logMessage("Data loss, local db full");
                    // Deletes count - 5000 + 1 of the lowest rowids: with 5000 rows, 1 is dropped
                    // and the insert brings the count back to 5000; with 5003 rows, 4 are dropped.
                    db.delete("messages", "rowid in (select rowid from messages order by rowid asc limit ?)", new String[]{Long.toString(count - MAX_ENTRIES + 1)});
                }
                ContentValues values = new ContentValues();
                values.put("type", 0);
                values.put("entry", bytes);
                db.insertOrThrow("messages", null, values);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (SQLiteException e) {
            this.app.getLogger().errorLogger.logWithArg("Error writing entry to local database", e);
            return false;
        }
    }

    /** Takes up to max stored events out of the store, oldest first. */
    public final List<CallOrigin> readEvents(int max) {
        List<CallOrigin> events = new ArrayList<>();
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            db.beginTransaction();
            try {
                long lastRow = -1;
                // The limit is passed as a string; rowid ascending yields the oldest rows first.
                Cursor cursor = db.query("messages", new String[]{"rowid", "type", "entry"}, null, null, null, null, "rowid asc", Integer.toString(max));
                try {
                    while (cursor.moveToNext()) {
                        // lastRow advances even for rows that are skipped, so rows of other types
                        // are deleted below without being returned.
                        lastRow = cursor.getLong(0);
                        if (cursor.getInt(1) != 0) {
                            continue;
                        }
                        byte[] bytes = cursor.getBlob(2);
                        Parcel parcel = Parcel.obtain();
                        try {
                            parcel.unmarshall(bytes, 0, bytes.length);
                            // After unmarshall the position sits at the end of the data, so it is
                            // reset before CREATOR reads from the start.
                            parcel.setDataPosition(0);
                            events.add((CallOrigin) CallOrigin.CREATOR.createFromParcel(parcel));
                        } catch (RuntimeException e) {
                            this.app.getLogger().errorLogger.logMessage("Failed to load event from local database");
                        } finally {
                            parcel.recycle();
                        }
                    }
                } finally {
                    cursor.close();
                }
                if (lastRow >= 0) {
                    // Removes every row visited in this batch: with max 100 and rowids 1 to 250,
                    // rows 1 to 100 go. When no row was read, nothing is deleted.
                    db.delete("messages", "rowid <= ?", new String[]{Long.toString(lastRow)});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLiteException e) {
            this.app.getLogger().errorLogger.logWithArg("Error reading entries from local database", e);
        }
        return events;
    }

    /** Drops every stored message. */
    public final void resetData() {
        try {
            // A null where clause deletes all rows, and delete returns how many went.
            int count = this.helper.getWritableDatabase().delete("messages", null, null);
            this.app.getLogger().verboseLogger.logWithArg("Reset local analytics data. records", Integer.valueOf(count));
        } catch (SQLiteException e) {
            this.app.getLogger().errorLogger.logWithArg("Error resetting local analytics data", e);
        }
    }
}
