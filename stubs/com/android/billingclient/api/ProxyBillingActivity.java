/*
 * Stand-in for Play Billing's ProxyBillingActivity (not served by any registry): the purchase
 * screen ICartClient.kt starts after a launch. It shows nothing. Created, it ends the launch as the
 * user would: the purchase a test registered for the launched product is reported as bought,
 * otherwise the purchase is reported as cancelled.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No intent extras are read here, unlike the real activity, which starts the purchase
        // intent they carry.
        PlayStandIn.finishLaunch();
        finish();
    }
}
