/*
 * Checks MainActivity's navigation by driving it as a user would through App: the start screen,
 * the drawer header, back with and without an open drawer, and the toolbar's rate and share
 * actions. Each test starts a fresh activity on the home screen and settles the UI after every
 * step before asserting. Started intents are not launched; Robolectric records them, and
 * getNextStartedActivity reads them back so their action and data can be checked. The
 * PlatformBackActivityShadow config applies to the whole class.
 */
package com.lorrerix.workoutguider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformBackActivityShadow.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeWithToolbarDrawerAndBanner() {
        MainActivity activity = App.start();

        assertTrue(App.screen(activity) instanceof HomeFragment);
        assertEquals("Home", App.title(activity));
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(activity.getSupportActionBar() != null && toolbar.isShown());
        assertFalse(App.drawerOpen(activity));
        App.assertBannerShows(activity);
    }

    @Test
    public void drawerHeaderGoesHomeAndClosesTheDrawer() {
        MainActivity activity = App.start();
        // Choosing a drawer item first moves away from home, so the header click has something to
        // undo.
        App.choose(activity, R.id.h_nav_chest);
        App.openDrawer(activity);

        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        navigation.getHeaderView(0).performClick();
        App.settle(activity);

        assertTrue(App.screen(activity) instanceof HomeFragment);
        assertEquals("Home", App.title(activity));
        assertFalse(App.drawerOpen(activity));
    }

    @Test
    public void backClosesAnOpenDrawerAndStaysOnTheScreen() {
        MainActivity activity = App.start();
        App.choose(activity, R.id.h_nav_chest);
        App.openDrawer(activity);

        // With the drawer open, back only closes it: the chest screen stays and the activity keeps
        // running.
        activity.onBackPressed();
        App.settle(activity);

        assertFalse(App.drawerOpen(activity));
        assertTrue(App.screen(activity) instanceof HomeChestFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backReturnsToTheScreenBeforeAndLeavesFromHome() {
        MainActivity activity = App.start();
        App.choose(activity, R.id.h_nav_chest);
        // Two drawer picks push two screens; the checks below show each pick was kept on the back
        // stack.
        App.choose(activity, R.id.g_nav_back);

        activity.onBackPressed();
        App.settle(activity);
        assertTrue(App.screen(activity) instanceof HomeChestFragment);
        // The title follows the screen shown after back, not the one that was left.
        assertEquals("Home Workout", App.title(activity));

        activity.onBackPressed();
        App.settle(activity);
        assertTrue(App.screen(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());

        // From home there is nothing left to pop, so back finishes the activity; isFinishing is
        // true at once, without settling.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = App.start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        // Rate should start a view intent for the app's store page rather than handle it inside
        // the app.
        toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.workoutguider",
                intent.getDataString());
    }

    @Test
    public void shareOffersAChooserForTheShareMessage() {
        MainActivity activity = App.start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        // A true result means the menu reports the share item as handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a plain-text send intent in a chooser, and the inner intent is read back
        // from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The subject comes from the app_name resource, while the text is a fixed message ending
        // in the store page address.
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Download Workout Guider at https://play.google.com/store/apps/details?id=com.example.workoutguider",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
