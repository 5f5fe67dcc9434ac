/*
 * Reports this device's display details to a server and remembers a successful report in
 * SharedPreferences. reportTrack is the entry point: outside debug mode it returns early once the
 * "is_report" flag is set, and otherwise it calls request. request builds a GET URL carrying pid,
 * pixel ratio, screen size in dp and the time zone offset in hours, then executes it. It parses
 * the JSON reply and treats "code" 200 as success. Progress and outcome go to the optional
 * callback: 0 for success, 1 for already reported, -1 for failure and 2 for informational
 * messages.
 */
package com.ellerix.track.track

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import java.io.IOException
import java.math.BigDecimal
import java.util.TimeZone

import okhttp3.Headers
import okhttp3.OkHttpClient

import org.json.JSONObject

class TrackClient(
    private val context: Context,
    private val enableDebug: Boolean,
    private val callBack: ((code: Int, message: String) -> Unit)?
) {
    /**
     * The client carries a MyLogInterceptor built with enableDebug, so HTTP logging follows the
     * same switch as log().
     */
    private val okHttpClient: OkHttpClient

    private val trackSp: SharedPreferences

    init {
        trackSp = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)
        okHttpClient = OkHttpClient.Builder()
            .also { it.addInterceptor(MyLogInterceptor(enableDebug)) }
            .build()
    }

    private fun log(string: String) {
        if (!enableDebug) {
            return
        }
        Log.e("ElleRix_Track", string)
    }

    /**
     * Example: 1080 px at density 2.75 gives 392.73, plus 0.5 gives 393.23, which truncates to 393.
     */
    private fun px2dip(context: Context, pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    internal suspend fun reportTrack(baseUrl: String, pid: String) {
        // In debug mode the stored flag is never read, so every call sends the report again.
        if (enableDebug.not()) {
            val isReported = trackSp.getBoolean("is_report", false)
            if (isReported) {
                log("ElleRix Track is reported!!")
                callBack?.invoke(1, "ElleRix Track is reported!!")
                return
            }
        }
        // Catching Throwable covers network errors, a non-JSON reply and the IOException raised
        // for a non-200 code. In each case "is_report" stays unset, so a later call retries.
        try {
            request(baseUrl, pid)
        } catch (e: Throwable) {
            log(
                "ElleRix Track is report Error,message:[${e.message}] ;\n" +
                        " It Will report again next start up!!"
            )
            callBack?.invoke(
                -1,
                "ElleRix Track is report Error,message:[${e.message}] ;\n" +
                        " It Will report again next start up!!"
            )
        }
    }

    private fun request(baseUrl: String, pid: String) {
        // dropLastWhile strips every trailing slash, so "host//" becomes "host" and the path is
        // joined with exactly one slash.
        val dropLast = { url: String ->
            if (!url.endsWith("/")) {
                url
            } else {
                url.dropLastWhile { it == '/' }
            }
        }
        val url = dropLast(baseUrl) + "/app/v1/get_info"
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val pixelRatio = displayMetrics.density.toString()
        // This turns a Float density into compact text: 2.75 stays "2.75" and 3.0 becomes "3".
        val pixel_ratio = BigDecimal(pixelRatio).stripTrailingZeros().toPlainString()
        val screenResolution = run {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            val width = size.x
            val height = size.y
            px2dip(context, width).toString() + "*" + px2dip(context, height).toString()
        }

        // rawOffset is in milliseconds and ignores daylight saving. Integer division truncates
        // toward zero, so +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
        fun String.toRequestUrl(): String {
            return this +
                    "?pid=${pid}" +
                    "&pixel_ratio=${pixel_ratio}" +
                    "&screen_resolution=${screenResolution}" +
                    "&timezone_offset=${TimeZone.getDefault().rawOffset / (1000 * 60 * 60)}"
        }

        val newCall = run {

            val headers: Headers = Headers.Builder()
                .set("content-type", "application/json;charset=utf-8")
                .build()
            val requestBuilder = okhttp3.Request.Builder()
                .headers(headers)
                .url(url.toRequestUrl())
                .get()
            okHttpClient.newCall(requestBuilder.build())
        }
        log("上报完整请求:" + url.toRequestUrl())
        callBack?.invoke(2, "上报完整请求:" + url.toRequestUrl())

        // execute() blocks the calling thread until the reply arrives; nothing in reportTrack
        // switches threads.
        val response = newCall.execute()

        val resultStr = response.body?.string() ?: ""
        val resultJson = JSONObject(resultStr)
        // optInt yields 0 when "code" is missing or not numeric, so such replies count as
        // failures.
        val code = resultJson.optInt("code")
        log("上报结果:${resultStr}")
        callBack?.invoke(2, "上报结果:" + resultStr)

        if (code != 200) {
            throw IOException(resultJson.optString("msg"))
        }
        // apply() writes the flag asynchronously. The flag is also written in debug mode, but it
        // is only read when debug is off.
        trackSp.edit().putBoolean("is_report", true).apply()
        log("ElleRix Track is report Successful!!")
        callBack?.invoke(0, "ElleRix Track is report Successful!!")
        if (enableDebug) {
            log("注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
            callBack?.invoke(2, "注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
        }
    }

    /**
     * enable is read by LogInterceptor.intercept to decide whether anything is logged at all.
     */
    class MyLogInterceptor(val enable: Boolean) : LogInterceptor() {
        override fun log(message: String) {
            Log.e("ElleRix_Track", "http request:\n${message}")
            Log.e("ElleRix_Track", "_____________________________________________")
        }
    }
}
