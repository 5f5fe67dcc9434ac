/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (not served by any registry): the outcome
 * of a launched purchase. purchases is null when nothing was bought.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
