/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * serves. It fetches nothing and serves the defaults: with no defaults set by the app, every
 * boolean is false (load_other_node among them). A fetch or an activation succeeds at once with
 * false (no new values activated), and no config update is ever reported.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(false);
    }

    public Task<Boolean> activate() {
        return Task.forResult(false);
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener configUpdateListener) {
    }
}
