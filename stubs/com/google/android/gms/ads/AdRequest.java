// Stand-in for the mobile ads SDK, which no registry here serves: there is no ad network to reach.
package com.google.android.gms.ads;

/**
 * A request for one banner; it carries nothing, since the stand-in fetches no ads.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
