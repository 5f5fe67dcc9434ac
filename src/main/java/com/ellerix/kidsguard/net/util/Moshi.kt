package com.ellerix.kidsguard.net.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The Moshi of the JSON client: Java beans by their fields, Kotlin classes (Response) by reflection. */
val sMoshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
