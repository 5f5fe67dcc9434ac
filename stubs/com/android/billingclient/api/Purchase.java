/*
 * Stand-in for Play Billing's Purchase (not served by any registry), read from its JSON text:
 * productId, purchaseToken, acknowledged, and autoRenewing for a subscription. A purchase
 * whose JSON gives no purchaseState counts as purchased.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /**
     * The stored number comes back unchanged here, whereas the real class maps the stored state
     * onto PURCHASED or PENDING.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    String productId() {
        return json.optString("productId");
    }
}
