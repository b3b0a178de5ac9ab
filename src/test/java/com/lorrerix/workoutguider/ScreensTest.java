/*
 * Drives MainActivity under Robolectric through its navigation drawer and checks each screen it
 * reaches: fragment class, title, drawer state, grid contents and banner. The three catalogue
 * tests share assertGridScreens, which walks a table of drawer items in one activity, so each
 * row's choice is made on top of the screen the previous row left. The detail tests click grid
 * cells and then press Back. The PlatformBackActivityShadow set on the class makes Back pop the
 * fragment back stack, so landing back on the grid shows the detail screen was pushed onto that
 * stack.
 */
package com.lorrerix.workoutguider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformBackActivityShadow.class)
public class ScreensTest {

    /**
     * Picks each drawer item in turn; each row is the item, its screen, the size of its category
     * in the catalogue and the name of its last exercise.
     */
    private static void assertGridScreens(String title, Object[][] screens) {
        // One activity serves the whole table, and every row is checked against the single title
        // passed in, so a table must hold items that share one title.
        MainActivity activity = App.start();
        for (Object[] screen : screens) {
            App.choose(activity, (Integer) screen[0]);

            // Compares exact classes, so a subclass of the expected fragment fails here.
            assertEquals(screen[1], App.screen(activity).getClass());
            assertEquals(title, App.title(activity));
            assertFalse(App.drawerOpen(activity));
            List<String> names = App.gridNames(activity);
            // Size and one known name are checked together: the size catches a short or overlong
            // category, and the name catches a grid filled from another category of the same size.
            assertEquals(screen[2], names.size());
            assertTrue(names + " lacks " + screen[3], names.contains(screen[3]));
            App.assertBannerShows(activity);
        }
    }

    @Test
    public void homeWorkoutItemsShowTheirCategoriesGrids() {
        // Every Home category has six exercises, so in this table only the last names tell chest
        // from back and the rest apart.
        assertGridScreens("Home Workout", new Object[][] {
                {R.id.h_nav_chest, HomeChestFragment.class, 6, "Clapping Push-Ups"},
                {R.id.h_nav_back, HomeBackFragment.class, 6, "Full Arch"},
                {R.id.h_nav_biceps, HomeBicepsFragment.class, 6, "Pseudo Planche"},
                {R.id.h_nav_abs, HomeAbsFragment.class, 6, "Elbow Plank"},
                {R.id.h_nav_triceps, HomeTricepsFragment.class, 6, "Side To Side Chop"},
                {R.id.h_nav_glutes, HomeGlutesFragment.class, 6, "Side Leg Raises"},
                {R.id.h_nav_quads, HomeQuadsFragment.class, 6, "Lunges Step-Ups"},
        });
    }

    @Test
    public void gymWorkoutItemsShowTheirCategoriesGrids() {
        assertGridScreens("Gym Workout", new Object[][] {
                {R.id.g_nav_chest, GymChestFragment.class, 9, "Standing Cable Crossover Press"},
                {R.id.g_nav_back, GymBackFragment.class, 9, "Exercise Ball Back Extensions"},
                {R.id.g_nav_shoulder, GymShoulderFragment.class, 10, "Barbell Shoulder Shrugs"},
                {R.id.g_nav_triceps, GymTricepsFragment.class, 6, "Tricep Dumbbell Kickback"},
                {R.id.g_nav_biceps, GymBicepsFragment.class, 5, "Seated Dumbbell Concentration Curls"},
                // Its first entry once shared an id with Home's last triceps entry.
                {R.id.g_nav_abs, GymAbsFragment.class, 10, "Alternate Heel Touchers"},
                {R.id.g_nav_legs, GymLegsFragment.class, 14, "Seated Leg Curls"},
        });
    }

    @Test
    public void equipmentItemsShowTheirCategoriesGrids() {
        assertGridScreens("Equipment", new Object[][] {
                {R.id.e_nav_cardiovascular, CardiovascularMachinesFragment.class, 7, "Spin Bike"},
                {R.id.e_nav_resistance, ResistanceMachinesFragment.class, 15, "Pilates Reformer Machine"},
                {R.id.e_nav_freeweight, FreeWeightFragment.class, 45, "Punching Bag"},
        });
    }

    @Test
    public void tappingACellShowsItsExerciseAndBackReturnsToTheGrid() {
        MainActivity activity = App.start();
        App.choose(activity, R.id.g_nav_abs);
        // Cell 0 is the first Gym abs exercise; its thumbnail is checked before the click so the
        // same check afterwards shows the detail screen reuses that shape.
        GridView grid = (GridView) activity.findViewById(R.id.exercisegridview);
        View cell = grid.getChildAt(0);
        assertGymAbsShape(((ImageView) cell.findViewById(R.id.exerciseimage)).getDrawable());

        // Fires the grid's item listener as a tap would, with the cell's view, position 0 and the
        // adapter's id for it.
        grid.performItemClick(cell, 0, grid.getItemIdAtPosition(0));
        // The new screen is read only after settling, since the fragment transaction the click
        // starts need not have run yet.
        App.settle(activity);

        assertTrue(App.screen(activity) instanceof HomeWFragment);
        TextView name = (TextView) activity.findViewById(R.id.exercisename);
        // Upper case of the grid entry "Alternate Heel Touchers" that the Gym table expects in the
        // abs grid.
        assertEquals("ALTERNATE HEEL TOUCHERS", name.getText().toString());
        TextView guide = (TextView) activity.findViewById(R.id.exerciseguide);
        assertTrue(guide.getText().toString().startsWith("Primary muscle group(s): Obliques"));
        assertGymAbsShape(((ImageView) activity.findViewById(R.id.exerciseimage)).getDrawable());
        App.assertBannerShows(activity);

        // Through the shadow, Back pops the detail transaction instead of finishing, and the grid
        // reappears with all 10 abs entries.
        activity.onBackPressed();
        App.settle(activity);
        assertTrue(App.screen(activity) instanceof GymAbsFragment);
        assertEquals(10, App.gridNames(activity).size());
    }

    @Test
    public void eachQuadsExerciseShowsItsOwnImage() {
        MainActivity activity = App.start();
        App.choose(activity, R.id.h_nav_quads);
        Set<Integer> images = new HashSet<>();
        // Six is the Home quads count; a repeated resource makes Set.add return false, and the
        // message names the cell that repeated it.
        for (int position = 0; position < 6; position++) {
            int image = detailImage(activity, position);
            assertNotEquals(0, image);
            assertTrue("cell " + position + " repeats an image", images.add(image));
        }
    }

    /** Opens the grid's cell, reads the resource its detail screen shows and goes back. */
    private static int detailImage(MainActivity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.exercisegridview);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        App.settle(activity);
        // Reads the ImageView's private mResource field through Robolectric's reflection helper,
        // the resource id it was given; the caller rejects 0.
        int image = ReflectionHelpers.getField(activity.findViewById(R.id.exerciseimage), "mResource");
        // Going back before returning means the next position is clicked on the grid again, not on
        // the detail screen.
        activity.onBackPressed();
        App.settle(activity);
        return image;
    }

    private static void assertGymAbsShape(Drawable drawable) {
        assertTrue(drawable instanceof GradientDrawable);
        // getColor gives the fill as a ColorStateList, and its default colour is compared with the
        // expected ARGB value.
        assertEquals(0xFFF4511E, ((GradientDrawable) drawable).getColor().getDefaultColor());
    }

    @Test
    public void stretchingAndWorkoutOpenOnTheBackStack() {
        MainActivity activity = App.start();
        App.choose(activity, R.id.nav_stretching);
        assertTrue(App.screen(activity) instanceof StretchingFragment);
        assertEquals("Stretching", App.title(activity));
        App.assertBannerShows(activity);

        // Workout is chosen while Stretching is showing, so the Back step below shows Stretching
        // was kept on the back stack rather than replaced.
        App.choose(activity, R.id.nav_workout);
        assertTrue(App.screen(activity) instanceof WorkoutFragment);
        assertEquals("Workout", App.title(activity));
        assertFalse(App.drawerOpen(activity));

        // If Stretching were not on the stack, the shadow would fall through to finishing the
        // activity and no Stretching screen would follow.
        activity.onBackPressed();
        App.settle(activity);
        assertTrue(App.screen(activity) instanceof StretchingFragment);
    }
}
