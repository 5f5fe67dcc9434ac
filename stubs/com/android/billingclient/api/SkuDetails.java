/*
 * Stand-in for Play Billing's older SkuDetails (not served by any registry). ICartClient.kt only
 * casts to it; the stand-in never makes one.
 */
package com.android.billingclient.api;

public final class SkuDetails {
    /**
     * Nothing can create one here, unlike the real class, which has a public constructor taking
     * JSON text.
     */
    private SkuDetails() {
    }
}
