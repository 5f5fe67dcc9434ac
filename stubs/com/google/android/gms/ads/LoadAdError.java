/*
 * Stand-in for AdMob's LoadAdError (play-services-ads, not served by any registry): the failure
 * every load of the AdMob stand-in reports.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
