// Stand-in for the mobile ads SDK, which no registry here serves: there is no ad network to reach.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Takes the app's ads id and does nothing with it: the stand-in has no ad network to start.
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing, unlike the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
