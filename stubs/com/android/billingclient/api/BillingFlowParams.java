/*
 * Stand-in for Play Billing's BillingFlowParams (not served by any registry): what a purchase
 * launch asks for, in the obfuscated fields ICartClient.kt fills in and reads.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    /** Whether the launch carries a product package name. */
    public boolean zza;
    /** Obfuscated account id. */
    public String zzb;
    /** Obfuscated profile id. */
    public String zzc;
    public SubscriptionUpdateParams zzd;
    /** The products to buy. */
    public List<ProductDetailsParams> zze;
    /** The products to buy in the older SkuDetails form. */
    public ArrayList<SkuDetails> zzf;
    /** Whether the offer is personalised. */
    public boolean zzg;

    public static final class ProductDetailsParams {
        public final ProductDetails zza;
        /** The offer token. */
        public final String zzb;

        public ProductDetailsParams(Builder builder) {
            this.zza = builder.zza;
            this.zzb = builder.zzb;
        }

        public static final class Builder {
            public ProductDetails zza;
            public String zzb;
        }
    }

    public static final class SubscriptionUpdateParams {
        /** Token of the purchase being replaced. */
        public String zza;
        /** Replacement mode. */
        public int zzb;
    }
}
