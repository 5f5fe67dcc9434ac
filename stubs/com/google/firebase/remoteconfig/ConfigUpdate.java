/*
 * Stand-in for Firebase Remote Config's ConfigUpdate (firebase-config, not served by any
 * registry): the keys a config update changed. The stand-in reports no update.
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
