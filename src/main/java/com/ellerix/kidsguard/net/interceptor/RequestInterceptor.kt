/*
 * Adds fixed headers to matching requests by rebuilding them; requests that do not match pass
 * through untouched.
 */
package com.ellerix.kidsguard.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds [headers] to every request whose URL contains one of [urls] (an empty string matches all).
 * The map is read at each request, so headers set later still go out.
 */
class RequestInterceptor(
    private val urls: List<String>,
    private val headers: Map<String, String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Plain substring test: with urls [""] every request matches, and with an empty list none
        // does.
        if (urls.none { url.contains(it) }) return chain.proceed(request)
        val builder = request.newBuilder()
        // header replaces any existing value of the same name.
        for ((name, value) in headers) builder.header(name, value)
        return chain.proceed(builder.build())
    }
}
