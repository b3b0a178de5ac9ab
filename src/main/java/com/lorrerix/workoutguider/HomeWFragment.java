/*
 * Shows one exercise in detail: its animated image, its upper-cased name and its guide text, under
 * an ad banner. newInstance stores the exercise id and a category label in the arguments Bundle.
 * onCreateView reads them back, opens a DatabaseAdapter, fetches the row by id and fills the three
 * views. It closes the cursor and the connection before it returns. No database resource outlives
 * onCreateView, which is why this fragment has no onDestroyView cleanup.
 */
package com.lorrerix.workoutguider;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import pl.droidsonroids.gif.GifImageView;

public class HomeWFragment extends Fragment {

    /**
     * The id as text, taken from the grid cell, for example "7"; stays null when no arguments were
     * set.
     */
    String exerciseid;
    /**
     * Upper-case label such as "CHEST" from the grid fragment that opened this screen.
     */
    String exercisecat;
    private DatabaseAdapter dbHelper;
    TextView exercisename;
    TextView exerciseguide;
    GifImageView exerciseimage;
    private AdView mAdView;

    /**
     * Putting the values in the arguments Bundle, not in fields, lets them survive when the system
     * recreates the fragment.
     */
    public static HomeWFragment newInstance(String selexerciseid, String exercisecat){
        HomeWFragment homewfragment = new HomeWFragment();
        Bundle selexerciseidbundle = new Bundle();
        selexerciseidbundle.putString("exerciseid", selexerciseid);
        selexerciseidbundle.putString("exercisecat", exercisecat);
        homewfragment.setArguments(selexerciseidbundle);
        return homewfragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle saveInstanceState){
        final View home_w = inflater.inflate(R.layout.fragment_home_w, container, false);

        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = home_w.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Without arguments both fields keep their old values (null on a new instance), and that
        // id still goes to fetchExerciseById.
        if (getArguments() != null) {
            exerciseid = getArguments().getString("exerciseid");
            exercisecat = getArguments().getString("exercisecat");

        }

        exerciseimage = home_w.findViewById(R.id.exerciseimage);
        exercisename = home_w.findViewById(R.id.exercisename);
        exerciseguide = home_w.findViewById(R.id.exerciseguide);

        dbHelper = new DatabaseAdapter(getActivity());
        dbHelper.open();

        Cursor cursor = dbHelper.fetchExerciseById(exerciseid);
        // The views are filled once per row counted, so with no matching row they keep their
        // layout defaults.
        for (int x = 0; x < cursor.getCount(); x++) {
            // Column positions are fixed: 5 is the image resource name, 2 the exercise name, 3 the
            // guide text.
            String image = cursor.getString(5);
            int imageId = getActivity().getResources().getIdentifier("com.example.workoutguider:drawable/" + image, null, null);
            exerciseimage.setImageResource(imageId);
            exercisename.setText(cursor.getString(2).toUpperCase());
            exerciseguide.setText(cursor.getString(3));
        }
        // The cursor is closed before its connection, and both are closed before the view is
        // returned.
        cursor.close();
        dbHelper.close();

        return home_w;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Home Workout");
    }

}
