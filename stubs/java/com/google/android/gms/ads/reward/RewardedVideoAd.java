// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads). It never loads an ad:
// loadAd() does nothing, isLoaded() is always false and show() does nothing.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Lacks the SDK's pause, resume and destroy.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener mListener;

    public void loadAd(String adUnitId, AdRequest adRequest) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
