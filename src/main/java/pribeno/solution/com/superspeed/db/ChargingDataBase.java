/*
 * Stores charging sessions in a SQLite table keyed by title. A caller can use findItemWithTitle to
 * choose between addChargingModel and updateChargingModel. getChargingModel reads a row back,
 * falling back to a model holding only the title. Both writes build their columns through the same
 * values mapping.
 */
package pribeno.solution.com.superspeed.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pribeno.solution.com.superspeed.bean.ChargingModel;

/**
 * The charging sessions, one row per title.
 */
public class ChargingDataBase extends SQLiteOpenHelper {

    private static final String TABLE = "charging";

    public ChargingDataBase(Context context) {
        // Opens charging.db at version 1; onCreate runs only when the database file does not yet
        // exist.
        super(context, "charging.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (title TEXT PRIMARY KEY, active INTEGER, time_start INTEGER,"
                + " time_end INTEGER, percentage_start INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Gives the stored row, or a new model with this title when there is none.
     */
    public ChargingModel getChargingModel(String title) {
        // With no matching row, every field except title keeps what ChargingModel's constructor
        // gives it.
        ChargingModel model = new ChargingModel();
        model.title = title;
        Cursor cursor = getReadableDatabase().query(TABLE, null, "title = ?", new String[]{title}, null, null, null);
        // title is the primary key, so at most one row matches and the first row is the only one.
        if (cursor.moveToFirst()) {
            model.active = cursor.getInt(cursor.getColumnIndexOrThrow("active"));
            model.time_start = cursor.getLong(cursor.getColumnIndexOrThrow("time_start"));
            model.time_end = cursor.getLong(cursor.getColumnIndexOrThrow("time_end"));
            model.percentage_start = cursor.getInt(cursor.getColumnIndexOrThrow("percentage_start"));
        }
        // Closed only after all column reads, since a closed cursor can no longer be read.
        cursor.close();
        return model;
    }

    public boolean findItemWithTitle(String title) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, "title = ?", new String[]{title}, null, null, null);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void addChargingModel(ChargingModel model) {
        // A second insert with an existing title breaks the primary key; SQLiteDatabase.insert
        // then returns -1 instead of throwing.
        getWritableDatabase().insert(TABLE, null, values(model));
    }

    public void updateChargingModel(ChargingModel model) {
        // When no row has this title, update changes nothing.
        getWritableDatabase().update(TABLE, values(model), "title = ?", new String[]{model.title});
    }

    private static ContentValues values(ChargingModel model) {
        ContentValues values = new ContentValues();
        // title is written too, so an update rewrites the key with the same value.
        values.put("title", model.title);
        values.put("active", model.active);
        values.put("time_start", model.time_start);
        values.put("time_end", model.time_end);
        values.put("percentage_start", model.percentage_start);
        return values;
    }
}
