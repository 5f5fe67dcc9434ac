/*
 * Holds the two Retrofit clients that the app's service interfaces are created from, plus a shared
 * header map.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.RetrofitClient

/**
 * Entry to the backend services. The Application sets [retrofitClient] (JSON answers) and
 * [retrofitClient_string] (plain text answers) once; [defaultHeaders] go with every request.
 */
object Api {
    lateinit var retrofitClient: RetrofitClient

    lateinit var retrofitClient_string: RetrofitClient

    val defaultHeaders: MutableMap<String, String> = HashMap()

    /**
     * Both clients must be assigned before the first call, or the lateinit access throws.
     */
    inline fun <reified T> with(): T = retrofitClient.create(T::class.java)

    inline fun <reified T> withString(): T = retrofitClient_string.create(T::class.java)
}
