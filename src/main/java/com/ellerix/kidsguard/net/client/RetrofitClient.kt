/*
 * Builds a Retrofit from a builder that collects a base URL, interceptors in the order they were
 * added, and at most one converter factory. The constructor wires these into a fresh OkHttp
 * client, so each RetrofitClient has its own connection pool.
 */
package com.ellerix.kidsguard.net.client

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** A Retrofit over its own OkHttp client, made from a [Builder]'s base URL, interceptors and converter. */
class RetrofitClient(builder: Builder) {

    /**
     * Built eagerly, so an empty or malformed baseUrl makes the constructor throw.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(builder.baseUrl)
        .client(OkHttpClient.Builder().apply { builder.interceptors.forEach { addInterceptor(it) } }.build())
        .apply { builder.converter?.let { addConverterFactory(it) } }
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    class Builder {
        var baseUrl: String = ""
        var converter: Converter.Factory? = null
        internal val interceptors = ArrayList<Interceptor>()

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): RetrofitClient = RetrofitClient(this)
    }
}
