// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads). It never loads an ad:
// the reward a listener callback names.
package com.google.android.gms.ads.reward;

/**
 * Empty here, while the SDK's RewardItem has getAmount() and getType().
 */
public interface RewardItem {
}
