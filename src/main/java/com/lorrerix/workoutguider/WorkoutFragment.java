/*
 * Shows a fixed layout with a banner ad and sets the toolbar title to "Workout". No database is
 * opened and no handlers are set, so nothing needs releasing when the view goes.
 */
package com.lorrerix.workoutguider;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Workout screen. The catalogue holds no workout entries, so it shows only the banner ad.
 */
public class WorkoutFragment extends Fragment {

    private AdView mAdView;

    /**
     * Takes no arguments; the fragment gets no Bundle.
     */
    public static WorkoutFragment newInstance() {
        return new WorkoutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout, container, false);

        // The ads SDK is initialized with the app id before the banner loads, and again on each
        // new view.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = view.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Workout");
    }

}
