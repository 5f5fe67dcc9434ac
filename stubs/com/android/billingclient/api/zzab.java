/*
 * Stand-in for Play Billing's obfuscated launch task (zzab, not served by any registry): asks the
 * store to launch the purchase of one product, answering the response bundle.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class zzab implements Callable<Bundle> {
    private final BillingClient billingClient;
    private final String productId;

    public zzab(BillingClient billingClient, int requestType, String productId, String productType,
            BillingFlowParams billingFlowParams, Bundle extras) {
        this.billingClient = billingClient;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return PlayStandIn.launch(billingClient, productId);
    }
}
