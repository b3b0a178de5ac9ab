/*
 * Checks the exercise catalogue through the running app: that showing home a second time adds no
 * duplicate rows, that a category query returns exactly its ids in stored order and matches the
 * name case-sensitively, and that an id lookup finds one row or none. Each test starts the
 * activity first, so the catalogue is read after the app's own start-up.
 */
package com.lorrerix.workoutguider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    @Test
    public void showingHomeAgainKeepsOneCopyOfTheCatalogue() {
        MainActivity activity = App.start();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        App.settle(activity);
        assertTrue(App.screen(activity) instanceof HomeFragment);

        // Opens the same database file by name to count rows directly, bypassing the adapter.
        SQLiteDatabase db = activity.openOrCreateDatabase("WorkoutGuider", Context.MODE_PRIVATE, null);
        // A total and a distinct count both of 172 mean no _id appears twice.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*), COUNT(DISTINCT _id) FROM exercises", null)) {
            cursor.moveToFirst();
            assertEquals(172, cursor.getInt(0));
            assertEquals(172, cursor.getInt(1));
        }
    }

    @Test
    public void aCategoryGivesExactlyItsRowsInTheCatalogueOrder() {
        DatabaseAdapter adapter = new DatabaseAdapter(App.start()).open();

        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = adapter.fetchExerciseByCategory("gabs")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            }
        }
        // The first entry's id is out of step with the rest, and it still comes first.
        assertEquals(Arrays.asList(172, 43, 44, 45, 46, 47, 48, 49, 50, 51), ids);
        // Category names match case exactly: "GABS" finds no rows even though "gabs" finds ten.
        assertEquals(0, adapter.fetchExerciseByCategory("GABS").getCount());
    }

    @Test
    public void anExerciseIsFoundByIdAndAnUnknownIdFindsNothing() {
        MainActivity activity = App.start();
        DatabaseAdapter adapter = new DatabaseAdapter(activity).open();

        // The test reads the row without moving the cursor, so fetchExerciseById must leave it on
        // the first row; column 2 holds the name and column 5 the image name.
        Cursor found = adapter.fetchExerciseById("42");
        assertEquals(1, found.getCount());
        assertEquals("Side To Side Chop", found.getString(2));
        assertEquals("home_gif_triceps_f", found.getString(5));
        assertEquals(0, adapter.fetchExerciseById("173").getCount());

        // Opening the detail screen for an id that is not in the catalogue leaves its name and
        // guide empty rather than failing.
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, HomeWFragment.newInstance("173", "GABS")).commit();
        App.settle(activity);
        assertEquals("", ((TextView) activity.findViewById(R.id.exercisename)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.exerciseguide)).getText().toString());
    }
}
