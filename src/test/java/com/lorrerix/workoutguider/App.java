package com.lorrerix.workoutguider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Drives the app as a person would: starts it, picks drawer items and reads the screen. */
final class App {

    private App() {
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume until it is visible, so the
        // first screen is already committed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        return activity;
    }

    /** Runs what the app posted, lays the window out and lets the drawer's animation end. */
    static void settle(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Fifty steps of 20 ms give about one second of looper time. computeScroll advances the
        // drawer's slide on each step, since nothing else drives it here.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    static void openDrawer(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(activity);
        // Fails here if the drawer has not finished opening within the settle time.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Opens the drawer and picks the item, as a tap on it does. */
    static void choose(MainActivity activity, int itemId) {
        openDrawer(activity);
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        // Runs the item's action as a tap does; flag 0 asks for no extra behaviour.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        settle(activity);
    }

    static boolean drawerOpen(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Visible counts a drawer that is only partly open, so one caught mid-close still reads as
        // open.
        return drawer.isDrawerVisible(GravityCompat.START);
    }

    static Fragment screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    static String title(MainActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        return String.valueOf(toolbar.getTitle());
    }

    /** The names in the shown grid's cells, in the order they are laid out. */
    static List<String> gridNames(MainActivity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.exercisegridview);
        List<String> names = new ArrayList<>();
        // Reads the grid's child views only, which are the cells it has laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.exercisename);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The banner's place is laid out and visible on the shown screen. */
    static void assertBannerShows(MainActivity activity) {
        // Searched within the current fragment's view, since every screen has its own banner with
        // this id.
        View banner = screen(activity).getView().findViewById(R.id.ad_view);
        assertTrue(banner.isShown());
        // isShown alone would pass a banner with no height; this also demands real space.
        assertTrue(banner.getHeight() > 0);
    }
}
