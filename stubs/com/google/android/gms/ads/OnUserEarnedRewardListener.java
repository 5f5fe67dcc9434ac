/*
 * Stand-in for AdMob's OnUserEarnedRewardListener (play-services-ads, not served by any registry).
 * No stand-in ad is ever shown, so no reward is ever earned.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
