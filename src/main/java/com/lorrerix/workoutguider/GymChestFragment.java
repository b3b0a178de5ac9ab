/*
 * Each new view opens a DatabaseAdapter, fetches the gym chest rows and shows them through a
 * HomeExercisesAdapter on a grid that takes the height of all its rows. A tap builds a
 * HomeWFragment from the tapped cell's id text and a fixed category, and then replaces this
 * fragment in the content frame with it. onDestroyView drops the cursor and closes both database
 * handles, pairing each one with the open made for that view.
 */
package com.lorrerix.workoutguider;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Lists the gym chest exercises in a grid; tapping one opens its detail screen and adds that step
 * to the back stack.
 */
public class GymChestFragment extends Fragment {

    private DatabaseAdapter dbHelper;
    private HomeExercisesAdapter exercisesadapter;
    ExpandableHeightGridView exercisesgridview;
    private AdView mAdView;

    public static GymChestFragment newInstance(){
        return new GymChestFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle saveInstanceState){
        // The inflated view is left unattached because the fragment manager attaches it.
        final View gym_chest = inflater.inflate(R.layout.fragment_gym_chest, container, false);

        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = gym_chest.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dbHelper = new DatabaseAdapter(getActivity());
        // open sets the database handle, so it has to come before the category fetch.
        dbHelper.open();

        // Rows come from the "gchest" category, and the adapter reads their "_id", "exercise" and
        // "image" columns.
        Cursor cursor = dbHelper.fetchExerciseByCategory("gchest");
        // Rows arrive sorted by rowid, so the grid keeps the order in which they were inserted.
        exercisesadapter = new HomeExercisesAdapter(getActivity(), cursor, 0);
        exercisesgridview = gym_chest.findViewById(R.id.exercisegridview);
        exercisesgridview.setAdapter(exercisesadapter);
        exercisesgridview.setFocusable(false);
        // When expanded, the grid is measured with the largest AT_MOST height and shows all its
        // rows without scrolling itself.
        exercisesgridview.setExpanded(true);

        exercisesgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                TextView exerciseid = view.findViewById(R.id.exerciseid);
                // "GCHEST" is passed on as the category for the detail screen.
                HomeWFragment homewfragment= HomeWFragment.newInstance(exerciseid.getText().toString(), "GCHEST");
                // commit schedules the transaction instead of running it at once, and the back
                // stack entry lets Back rebuild this view.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, homewfragment);
                fragmentTransaction.addToBackStack(null).commit();


            }
        });

        return gym_chest;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because this runs on each new view, the title comes back after the detail screen is
        // popped.
        getActivity().setTitle("Gym Workout");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view opens its own connections and cursor again.
        exercisesadapter.changeCursor(null);
        // Both the adapter's database handle and this fragment's are closed after the cursor is
        // released.
        exercisesadapter.dbHelper.close();
        dbHelper.close();
    }

}
