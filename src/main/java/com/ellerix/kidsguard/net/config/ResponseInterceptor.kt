package com.ellerix.kidsguard.net.config

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ellerix.vpncore.config.ServiceApplication
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Watches the backend's JSON answers: code [CODE_LOGIN_EXPIRED] says the session of the token sent
 * is gone (the account signed in elsewhere or was deleted), and the application's
 * [ServiceApplication.dealLogout] then runs on the main thread. The answer itself goes on to the
 * caller unchanged.
 */
class ResponseInterceptor(context: Context) : Interceptor {

    private val application = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.body?.contentType()?.subtype == "json") {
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
