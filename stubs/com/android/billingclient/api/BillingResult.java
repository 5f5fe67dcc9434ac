/*
 * Stand-in for Play Billing's BillingResult (not served by any registry): a response code
 * (BillingClient.BillingResponseCode) and a debug message, in the fields ICartClient.kt writes.
 */
package com.android.billingclient.api;

public class BillingResult {
    public int zza;
    public String zzb_2 = "";

    public int getResponseCode() {
        return zza;
    }

    public String getDebugMessage() {
        return zzb_2;
    }
}
