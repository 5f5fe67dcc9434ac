/*
 * Stand-in for AdMob's FullScreenContentCallback (play-services-ads, not served by any registry):
 * events of a shown full-screen ad. The AdMob stand-in never has an ad to show, so none is called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
