/*
 * Stand-in for AdMob's RewardedAdLoadCallback (play-services-ads, not served by any registry).
 * The stand-in RewardedAd.load only ever calls onAdFailedToLoad.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
