/*
 * Stand-in for AdMob's MobileAds (play-services-ads, not served by any registry): there is no SDK
 * to initialise.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
