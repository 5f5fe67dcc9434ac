/*
 * Relays banner ad events to an optional AdsCallBack; when callBack is null, every event is
 * dropped.
 */
package com.ut.publics.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AddBannerListener(private val callBack: AdsCallBack?) : AdListener() {

    override fun onAdClicked() {
        callBack?.onAdClick()
    }

    override fun onAdClosed() {
        callBack?.onAdClose()

    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callBack?.onAdLoadFailed(loadAdError)
    }


    /**
     * Impressions stop here, since AdsCallBack has no method for them.
     */
    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
        callBack?.onAdLoad()
    }


    /**
     * An opened banner is reported to the callback as onAdShow.
     */
    override fun onAdOpened() {
        callBack?.onAdShow()
    }
}
