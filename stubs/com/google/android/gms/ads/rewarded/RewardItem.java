/*
 * Stand-in for AdMob's RewardItem (play-services-ads, not served by any registry): the reward a
 * watched ad would give. The stand-in never gives one.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Declares neither getAmount nor getType, which the SDK's RewardItem has.
 */
public interface RewardItem {
}
