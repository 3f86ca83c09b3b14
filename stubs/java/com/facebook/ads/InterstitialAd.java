// Stand-in for the Facebook Audience Network SDK (com.facebook.ads). It never loads an ad:
// loadAd() does nothing, isAdLoaded() is always false and show() does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    private InterstitialAdListener mListener;

    /**
     * Both arguments are ignored here, while the SDK loads the placement named.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
