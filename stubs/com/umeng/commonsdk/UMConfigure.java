/*
 * Stand-in for Umeng's UMConfigure (the Umeng common SDK), which no registry serves. There is no
 * analytics service behind it: set-up does nothing and nothing is ever recorded.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
