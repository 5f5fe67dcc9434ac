/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * serves. Like the service, it serves the parameter values of a config that can be set, and
 * computes nothing else: fetchAndActivate reads them from the properties file that the JVM system
 * property "remoteConfig" names (stubs/remote-config.properties turns load_other_node on),
 * activates them and succeeds. Without the property nothing is fetched, and every boolean is false
 * (the app sets no defaults). activate() finds nothing newly fetched, and no config update is ever
 * reported.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Properties activated = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        String file = System.getProperty("remoteConfig");
        if (file != null) {
            try (Reader in = new FileReader(file)) {
                fetched.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        activated = fetched;
        return Task.forResult(file != null);
    }

    public Task<Boolean> activate() {
        return Task.forResult(false);
    }

    /**
     * Only "true", in any case, reads as true here; Remote Config also takes 1, t, yes, y and on.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(activated.getProperty(key));
    }

    /**
     * Remote Config returns a registration for removing the listener; this returns nothing.
     */
    public void addOnConfigUpdateListener(ConfigUpdateListener configUpdateListener) {
    }
}
