/*
 * Stand-in for Play Billing's BillingClient (com.android.billingclient:billing), which no registry
 * serves. It answers "unpaid": it connects (setup finishes OK on the main thread), knows only the
 * products and purchases that a test registers through PlayStandIn, and launches a purchase only
 * for such a product. The zz* members are the ones ICartClient.kt reads, writes and calls.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** What the connected service supports; all set once setup has finished. */
    public volatile boolean zzh, zzk, zzm, zzp, zzq, zzr, zzs, zzt, zzu;
    /** The library version put into the launch extras. */
    public String zzb_2 = "";
    /** Results reach the listeners on the main thread through this handler. */
    public final Handler zzc = new Handler(Looper.getMainLooper());
    public final Context zze;

    final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.zze = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup here always succeeds on a later main-loop turn and never calls
     * onBillingServiceDisconnected, whereas the real client binds to the Play service and can
     * report a failed setup or a lost connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        zzc.post(() -> {
            zzh = zzk = zzm = zzp = zzq = zzr = zzs = zzt = zzu = true;
            ready = true;
            stateListener.onBillingSetupFinished(zzbb.of(BillingResponseCode.OK, ""));
        });
    }

    /** Takes note of a failed launch; the stand-in keeps nothing of it. */
    public void zzG(BillingResult billingResult) {
    }

    /** Runs task at once, so the future it gives back is already done. */
    public <T> Future<T> zzJ(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This build accepts a missing listener, and enablePendingPurchases is ignored; the real
         * builder throws IllegalArgumentException in either case.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
