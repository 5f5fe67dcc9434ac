/*
 * Reacts to full-screen rewarded ad events for the home page fragment. When the ad is dismissed,
 * it clears the fragment's held ad and asks the fragment to load the next one. When showing fails,
 * it only clears the ad. Click, impression and shown events are only logged.
 */
package com.brisator.vpn.fragment

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class HomePageFragmentAdCallback(private val fragment: HomePageFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {//当全屏内容被解除时调用
        Log.d("HomePageFragment", "Ad dismissed fullscreen content.")

        // The ad is cleared before reloading because a rewarded ad object can be shown only once.
        fragment.mRewardedAd = null
        fragment.loadNextRewardedAd()
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e("HomePageFragment", "Ad failed to show fullscreen content.")
        // No reload is requested here, so after a failed show the fragment holds no ad until
        // another call loads one.
        fragment.mRewardedAd = null
    }

    override fun onAdClicked() {//当广告被点击时调用

        Log.d("HomePageFragment", "Ad was clicked.")
    }

    override fun onAdImpression() {
        // Called when ad records an impression.
        Log.d("HomePageFragment", "Ad recorded an impression.")
    }
    //当全屏内容显示时调用

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("HomePageFragment", "Ad showed fullscreen content.")

    }
}
