/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (firebase-config, not served
 * by any registry): a failed config update, with its code.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    /**
     * An int here; Remote Config's exception holds a Code enum.
     */
    private final int code;

    public FirebaseRemoteConfigException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
