/*
 * Sits in every call's chain. An I/O failure is turned into a synthetic JSON answer, and for a
 * real JSON answer a copy of the body is inspected for the code. A login-expired code only
 * schedules the application's logout hook; otherwise the caller reads the original answer.
 */
package com.ellerix.kidsguard.net.config

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ellerix.vpncore.config.ServiceApplication
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException

/**
 * Watches the backend's JSON answers: code [CODE_LOGIN_EXPIRED] says the session of the token sent
 * is gone (the account signed in elsewhere or was deleted), and the application's
 * [ServiceApplication.dealLogout] then runs on the main thread. The answer itself goes on to the
 * caller unchanged. When no answer comes at all, the caller gets code -1.
 */
class ResponseInterceptor(context: Context) : Interceptor {

    private val application = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            // No answer at all (no network, no backend): the caller gets code -1, which the screens
            // take for a network error (ResetPswActivity's net_error, Home's local config).
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body(JSONObject().put("code", -1).put("msg", e.toString()).toString()
                    .toResponseBody("application/json".toMediaType()))
                .build()
        }
        if (response.body?.contentType()?.subtype == "json") {
            // peekBody copies up to 1 MiB and leaves the real body unread for the caller. A body
            // that is not a JSON object gives null, and nothing happens.
            val code = runCatching { JSONObject(response.peekBody(1024 * 1024).string()).optInt("code") }
                .getOrNull()
            if (code == CODE_LOGIN_EXPIRED) {
                (application as? ServiceApplication)?.let { app ->
                    Handler(Looper.getMainLooper()).post { app.dealLogout() }
                }
            }
        }
        return response
    }

    companion object {
        const val CODE_LOGIN_EXPIRED = 401
    }
}
