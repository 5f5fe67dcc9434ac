/*
 * Stand-in for AdMob's banner AdView (play-services-ads, not served by any registry). A plain,
 * empty View that a layout can hold; loadAd loads nothing and reports the failure to the listener
 * on the main thread, as the SDK reports a load that got no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private volatile AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener set by the time the failure is posted hears it. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError("No ad: this build carries no ad SDK"));
            }
        });
    }
}
