/*
 * When the network becomes available, starts loading the next rewarded ad.
 */
package com.brisator.vpn.fragment

fun HomePageFragment.onNetworkAvailable() {
    loadNextRewardedAd()
}
