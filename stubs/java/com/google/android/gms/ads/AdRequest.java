// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads). It never loads an ad:
// the request handed to loadAd (it carries nothing).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder has no settings, unlike the SDK's.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
