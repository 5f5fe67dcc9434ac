/*
 * Stand-in for Play Billing's ProductDetails (not served by any registry): a product that a test
 * registered through PlayStandIn. zzc is its id, zzd its type ("inapp" or "subs"), zzh its details
 * token and zza() the package name it belongs to (none known here).
 */
package com.android.billingclient.api;

public final class ProductDetails {
    public final String zzc;
    public final String zzd;
    public final String zzh = "";

    ProductDetails(String productId, String productType) {
        this.zzc = productId;
        this.zzd = productType;
    }

    public String getProductId() {
        return zzc;
    }

    public String zza() {
        return "";
    }

    /** One-time products carry one-time offer details; subscriptions do not. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.SkuType.INAPP.equals(zzd) ? new OneTimePurchaseOfferDetails() : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        /** The offer token. */
        public final String zzd = "";
    }
}
