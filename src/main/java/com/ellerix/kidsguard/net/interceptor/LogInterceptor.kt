/*
 * Wraps the rest of the chain to time it. If proceed throws, the exception propagates and the
 * closing log line is not written.
 */
package com.ellerix.kidsguard.net.interceptor

import com.dravorix.utils.utils.MyLog
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request's method and URL, and the answer's status, time and (first 4 KB of) body. */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        MyLog.d("Http", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // Nanoseconds are divided by 1,000,000, so 2,500,000 ns logs as 2ms.
        val took = (System.nanoTime() - start) / 1_000_000
        // peekBody reads a copy, so the caller still gets the whole body.
        MyLog.d("Http", "<-- ${response.code} ${request.url} (${took}ms) ${response.peekBody(4096).string()}")
        return response
    }
}
