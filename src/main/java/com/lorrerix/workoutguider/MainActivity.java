/*
 * Hosts the toolbar, the navigation drawer and the content_frame into which every screen fragment
 * is swapped. onCreate wires the drawer toggle and the drawer listeners, then shows the home
 * screen. Drawer items, the drawer header and the first launch all go through
 * displaySelectedScreen, which maps a menu id to one fragment, commits the swap and closes the
 * drawer. The options menu offers a rate action, which opens the store page, and a share action,
 * which sends a text message through a chooser.
 */
package com.lorrerix.workoutguider;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set only by the share action, just before it is put into the share Intent.
     */
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the hamburger icon in the toolbar; syncState aligns that icon with the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 acts as a shortcut home, through the same path as a drawer item.
        navigationView.getHeaderView(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home is committed without a back stack entry, unlike the other screens.
                displaySelectedScreen(R.id.home);

            }
        });

        //initializing fragment
        displaySelectedScreen(R.id.home);

    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does the default handling
     * run.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id){
            case R.id.action_rate:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutguider"));
                startActivity(i);
                        // This case breaks and does not return, so it falls through to
                        // super.onOptionsItemSelected and returns that result.
                        break;
            case R.id.action_share:
                message = "Download Workout Guider at https://play.google.com/store/apps/details?id=com.example.workoutguider";
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Workout Guider");
                startActivity(Intent.createChooser(shareIntent, "Share"));
                // Share returns true, marking the click as handled without calling super.
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The id goes to the same switch as the header click; returning true shows the item as
     * selected in the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        displaySelectedScreen(id);
        return true;
    }

    /**
     * The transaction is begun before the switch, so an id that matches no case leaves it
     * uncommitted and only the drawer is closed.
     */
    private void displaySelectedScreen(int itemId) {

        //creating fragment transaction
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        //initializing the fragment object which is selected
        switch (itemId) {
            // Home replaces the content without a back stack entry, so Back does not return to
            // what was shown before it.
            case R.id.home:
                fragmentTransaction.replace(R.id.content_frame, HomeFragment.newInstance()).commit();
                break;
            case R.id.h_nav_chest:
                // Each other screen is added to the back stack; for example Home, then chest, then
                // a tapped exercise leaves two entries, and Back twice returns to Home.
                fragmentTransaction.replace(R.id.content_frame, HomeChestFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.h_nav_back:
                fragmentTransaction.replace(R.id.content_frame, HomeBackFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.h_nav_biceps:
                fragmentTransaction.replace(R.id.content_frame, HomeBicepsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.h_nav_abs:
                fragmentTransaction.replace(R.id.content_frame, HomeAbsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.h_nav_triceps:
                fragmentTransaction.replace(R.id.content_frame, HomeTricepsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.h_nav_glutes:
                fragmentTransaction.replace(R.id.content_frame, HomeGlutesFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.h_nav_quads:
                fragmentTransaction.replace(R.id.content_frame, HomeQuadsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_chest:
                fragmentTransaction.replace(R.id.content_frame, GymChestFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_back:
                fragmentTransaction.replace(R.id.content_frame, GymBackFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_shoulder:
                fragmentTransaction.replace(R.id.content_frame, GymShoulderFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_triceps:
                fragmentTransaction.replace(R.id.content_frame, GymTricepsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_biceps:
                fragmentTransaction.replace(R.id.content_frame, GymBicepsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_abs:
                fragmentTransaction.replace(R.id.content_frame, GymAbsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.g_nav_legs:
                fragmentTransaction.replace(R.id.content_frame, GymLegsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.e_nav_cardiovascular:
                fragmentTransaction.replace(R.id.content_frame, CardiovascularMachinesFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.e_nav_resistance:
                fragmentTransaction.replace(R.id.content_frame, ResistanceMachinesFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.e_nav_freeweight:
                fragmentTransaction.replace(R.id.content_frame, FreeWeightFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.nav_stretching:
                fragmentTransaction.replace(R.id.content_frame, StretchingFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.nav_workout:
                fragmentTransaction.replace(R.id.content_frame, WorkoutFragment.newInstance()).addToBackStack(null).commit();
                break;
        }

        //closing nav drawer when  clicking the menu
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is closed for every id, matched or not, including the first call from
        // onCreate.
        drawer.closeDrawer(GravityCompat.START);
    }
}
