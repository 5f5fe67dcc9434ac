/*
 * Implements the ads callback with empty handlers, so each banner ad event is accepted and
 * ignored.
 */
package com.brisator.vpn.fragment

import com.google.android.gms.ads.LoadAdError
import com.ut.publics.ads.AdsCallBack

class BannerAdsCallBack: AdsCallBack {
    override fun onAdLoad() {}

    override fun onAdLoadFailed(e: LoadAdError?) {}

    override fun onAdShow() {}

    /**
     * Has no override modifier, so it is reached only through direct calls on this class.
     */
    fun onAdShowFailed() {}

    override fun onAdClose() {}

    override fun onAdClick() {}
}
