package com.ut.publics.ads

import com.google.android.gms.ads.AdView

class AdsManager {

    /**
     * Banner events of adView go to callBack through AddBannerListener.
     */
    fun addBannerListener(adView: AdView, callBack: AdsCallBack?) {
        adView.setAdListener(AddBannerListener(callBack))
    }
}
