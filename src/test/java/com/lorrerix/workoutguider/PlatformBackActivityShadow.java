package com.lorrerix.workoutguider;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's Activity shadow makes Back only finish the activity. The platform first pops the
 * fragment back stack and leaves only when there is nothing to pop, as this shadow does.
 */
@Implements(Activity.class)
public class PlatformBackActivityShadow extends ShadowActivity {

    /**
     * Robolectric injects the activity this shadow stands in for.
     */
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        // Pops the top transaction at once; only an empty back stack lets Back reach the finishing
        // code.
        if (!activity.getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
