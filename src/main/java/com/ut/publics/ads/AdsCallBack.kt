/*
 * Receives banner ad lifecycle events, as AddBannerListener forwards them.
 */
package com.ut.publics.ads

import com.google.android.gms.ads.LoadAdError

interface AdsCallBack {

    fun onAdLoad()
    fun onAdLoadFailed(error: LoadAdError?)
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
}
