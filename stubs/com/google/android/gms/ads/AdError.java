/*
 * Stand-in for AdMob's AdError (play-services-ads, not served by any registry): the reason an ad
 * could not be loaded or shown.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The SDK's AdError also carries a code and a domain; this one holds only a message.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
