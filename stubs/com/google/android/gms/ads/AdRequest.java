/*
 * Stand-in for AdMob's AdRequest (com.google.android.gms:play-services-ads), which no registry
 * serves. A request carries nothing: the AdMob stand-in loads no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
