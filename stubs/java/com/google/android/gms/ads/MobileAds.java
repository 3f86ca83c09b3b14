// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads). It never loads an ad:
// hands out a rewarded video ad that never loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Gives a new ad on every call, while the SDK returns one singleton.
        return new RewardedVideoAd();
    }
}
