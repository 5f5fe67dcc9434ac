/*
 * Stand-in for Umeng's MobclickAgent (the Umeng analytics SDK), which no registry serves.
 * Events go nowhere: nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
    }
}
