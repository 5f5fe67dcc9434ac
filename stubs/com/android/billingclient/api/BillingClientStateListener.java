/*
 * Stand-in for Play Billing's BillingClientStateListener (not served by any registry).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
