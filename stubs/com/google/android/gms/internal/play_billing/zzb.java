/*
 * Stand-in for Play Billing's obfuscated helper zzb (com.google.android.gms.internal.play_billing,
 * not served by any registry): reads a store response bundle, builds the launch extras, logs.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

public final class zzb {
    private zzb() {
    }

    /** The response code of a store bundle; a bundle without one counts as an error. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            return BillingClient.BillingResponseCode.ERROR;
        }
        return bundle.getInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR);
    }

    /** The debug message of a store bundle, or "". */
    public static String zzk(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    /** The launch extras; the stand-in store needs none of the client's flags. */
    public static Bundle zzf(BillingFlowParams billingFlowParams, boolean zzm, boolean zzt, boolean zzu,
            String libraryVersion) {
        return new Bundle();
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
