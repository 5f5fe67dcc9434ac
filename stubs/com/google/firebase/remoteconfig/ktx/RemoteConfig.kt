/*
 * Stand-in for Firebase Remote Config's KTX extension (firebase-config-ktx, not served by any
 * registry): Firebase.remoteConfig gives the one stand-in FirebaseRemoteConfig.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
