package com.lorrerix.workoutguider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the exercise catalogue in SQLite and reads it back for the grid and detail screens.
 */
public class DatabaseAdapter {

    private static final String DATABASE_NAME = "WorkoutGuider";
    /**
     * Raising this runs onUpgrade on the next open, which drops every stored exercise.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_EXERCISES = "exercises";

    // The detail screen reads these by position: 2 is the name, 3 the guide and 5 the gif name.
    private static final String[] ALL_COLUMNS = {"_id", "category", "exercise", "guide", "image", "gif"};

    private final Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is unique but is not the row id, so the rows keep the catalogue's order whatever
            // their ids are.
            db.execSQL("CREATE TABLE " + TABLE_EXERCISES + " (_id INTEGER NOT NULL UNIQUE, "
                    + "category TEXT NOT NULL, exercise TEXT NOT NULL, guide TEXT, image TEXT, gif TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // All rows are lost here, so the catalogue has to be stored again through
            // createExercise.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXERCISES);
            onCreate(db);
        }
    }

    /**
     * Nothing is opened here; open() must be called first, as every query and insert uses the
     * database it sets.
     */
    public DatabaseAdapter(Context context) {
        this.context = context;
    }

    public DatabaseAdapter open() {
        dbHelper = new DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper's database; open() can be called again afterwards with a new helper.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Stores one exercise under its id; an id that is already stored is left as it is, so the
     * catalogue can be handed over again without making a second copy.
     */
    public long createExercise(String id, String category, String exercise, String guide, String image, String gif) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("category", category);
        values.put("exercise", exercise);
        values.put("guide", guide);
        values.put("image", image);
        values.put("gif", gif);
        // Returns the new row id, or -1 when nothing was inserted.
        return db.insertWithOnConflict(TABLE_EXERCISES, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public Cursor fetchExerciseByCategory(String category) {
        // The match is exact and case-sensitive, so "gabs" does not find "GABS"; rows come back in
        // rowid order, not _id order.
        return db.query(TABLE_EXERCISES, new String[] {"_id", "exercise", "image"},
                "category = ?", new String[] {category}, null, null, "rowid");
    }

    /**
     * Returns the exercise's row with the cursor already on it, or an empty cursor.
     */
    public Cursor fetchExerciseById(String id) {
        // On no match moveToFirst returns false and that result is dropped, so callers check
        // getCount() before reading; the caller closes the cursor.
        Cursor cursor = db.query(TABLE_EXERCISES, ALL_COLUMNS, "_id = ?", new String[] {id}, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }
}
