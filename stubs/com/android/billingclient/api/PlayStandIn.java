/*
 * The store behind the Play Billing stand-in (no registry serves the library). It knows no product
 * and no purchase until a test's own call registers one; the app never calls it. addProduct makes a
 * product known: details queries find it, and launching its purchase opens the (stand-in) purchase
 * screen. addPurchase makes a purchase of a known product owned: purchase queries list it, and the
 * purchase screen reports it as bought; without one the screen reports a cancelled purchase.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStandIn {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static BillingClient launchingClient;
    private static String launchingProductId;

    private PlayStandIn() {
    }

    /** productType is BillingClient.SkuType.INAPP or SUBS. */
    public static synchronized void addProduct(String productId, String productType) {
        products.put(productId, new ProductDetails(productId, productType));
    }

    /** The product must have been added; a subscription's purchase renews automatically. */
    public static synchronized void addPurchase(String productId, String purchaseToken) throws JSONException {
        ProductDetails product = products.get(productId);
        if (product == null) {
            throw new IllegalStateException("Add the product " + productId + " first");
        }
        JSONObject json = new JSONObject()
                .put("productId", productId)
                .put("purchaseToken", purchaseToken)
                .put("acknowledged", false);
        if (BillingClient.SkuType.SUBS.equals(product.zzd)) {
            json.put("autoRenewing", true);
        }
        purchases.add(new Purchase(json.toString(), ""));
    }

    /** Forgets every product and purchase, and any launch under way. */
    public static synchronized void clear() {
        products.clear();
        purchases.clear();
        launchingClient = null;
        launchingProductId = null;
    }

    static synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> query) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : query) {
            ProductDetails product = products.get(wanted.productId);
            if (product != null && product.zzd.equals(wanted.productType)) {
                found.add(product);
            }
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            ProductDetails product = products.get(purchase.productId());
            if (product != null && product.zzd.equals(productType)) {
                found.add(purchase);
            }
        }
        return found;
    }

    static synchronized int acknowledge(String purchaseToken) throws JSONException {
        int index = indexOf(purchaseToken);
        if (index < 0) {
            return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
        }
        JSONObject json = new JSONObject(purchases.get(index).getOriginalJson()).put("acknowledged", true);
        purchases.set(index, new Purchase(json.toString(), ""));
        return BillingClient.BillingResponseCode.OK;
    }

    static synchronized int consume(String purchaseToken) {
        int index = indexOf(purchaseToken);
        if (index < 0) {
            return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
        }
        purchases.remove(index);
        return BillingClient.BillingResponseCode.OK;
    }

    /** The store's answer to a launch: the purchase screen opens only for a known product. */
    static synchronized Bundle launch(BillingClient billingClient, String productId) {
        Bundle bundle = new Bundle();
        if (!products.containsKey(productId)) {
            bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
            bundle.putString("DEBUG_MESSAGE", "The store knows no product " + productId + ".");
            return bundle;
        }
        launchingClient = billingClient;
        launchingProductId = productId;
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
        return bundle;
    }

    /** The purchase screen closes: the launching client hears the outcome. */
    static void finishLaunch() {
        BillingClient billingClient;
        Purchase bought = null;
        synchronized (PlayStandIn.class) {
            billingClient = launchingClient;
            for (Purchase purchase : purchases) {
                if (purchase.productId().equals(launchingProductId)) {
                    bought = purchase;
                }
            }
            launchingClient = null;
            launchingProductId = null;
        }
        if (billingClient == null || billingClient.listener == null) {
            return;
        }
        if (bought != null) {
            billingClient.listener.onPurchasesUpdated(
                    zzbb.of(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(bought));
        } else {
            billingClient.listener.onPurchasesUpdated(
                    zzbb.of(BillingClient.BillingResponseCode.USER_CANCELED, "The purchase was cancelled."), null);
        }
    }

    private static int indexOf(String purchaseToken) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                return i;
            }
        }
        return -1;
    }
}
