/*
 * Stand-in for Play Billing's obfuscated table of fixed results (zzbb, not served by any
 * registry), holding the ones ICartClient.kt reads; of, zzl and zzm also make the stand-in's own
 * answers.
 */
package com.android.billingclient.api;

public final class zzbb {
    /** Refused: extra parameters for the purchase screen are not supported. */
    public static final BillingResult zzh =
            of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Extra params not supported.");
    /** The purchase screen was launched. */
    public static final BillingResult zzl = of(BillingClient.BillingResponseCode.OK, "");
    /** Not connected, or the launch failed. */
    public static final BillingResult zzm =
            of(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    /** The launch timed out. */
    public static final BillingResult zzn =
            of(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timed out.");
    /** Refused: subscriptions are not supported. */
    public static final BillingResult zzo =
            of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscriptions not supported.");
    /** Refused: multi-item purchases are not supported. */
    public static final BillingResult zzt =
            of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Multi-item purchases not supported.");
    /** Refused: offer tokens are not supported. */
    public static final BillingResult zzu =
            of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Offer tokens not supported.");
    /** Refused: purchases with ProductDetails are not supported. */
    public static final BillingResult zzv =
            of(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "ProductDetails not supported.");

    private zzbb() {
    }

    static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.zza = responseCode;
        result.zzb_2 = debugMessage;
        return result;
    }
}
