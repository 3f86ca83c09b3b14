// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads). It never loads an ad:
// the interstitial's callbacks (none is ever called).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdFailedToLoad and onAdOpened.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }
}
