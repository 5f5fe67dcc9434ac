/*
 * Stand-in for the Firebase KTX entry point (com.google.firebase:firebase-common-ktx), which no
 * registry serves: the receiver of the remoteConfig extension.
 */
package com.google.firebase.ktx

object Firebase
