/*
 * Wraps the tracking client in a suspending call and offers a channel-info helper. The settings
 * are plain fields read when report runs, so they must be set first. The client's single callback
 * fans out to both listeners.
 */
package com.ellerix.track

import android.content.Context
import com.ellerix.track.track.TrackClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

/**
 * The install report: set [host] and [productKey], then [report] sends the device report once
 * through [TrackClient] (again on every call with [enableDebug]). [trackCallBack] gets every step
 * (code 2 progress, 0 sent, 1 already sent, -1 failed), [gaCallBack] only the outcome.
 */
class ElleRixTrack(private val context: Context) {
    var trackCallBack: (Int, String) -> Unit = { _, _ -> }
    var gaCallBack: (Int, String) -> Unit = { _, _ -> }
    var enableDebug: Boolean = false
    var host: String = ""
    var productKey: String = ""

    /** Sends on the IO dispatcher, since the client's call blocks. */
    suspend fun report() = withContext(Dispatchers.IO) {
        // A new client is built on every call, so changes to the fields take effect on the next
        // report.
        TrackClient(context, enableDebug) { code, message ->
            trackCallBack(code, message)
            if (code != 2) gaCallBack(code, message)
        }.reportTrack(host, productKey)
    }

    companion object {
        /**
         * Where the install came from: "utm_source" is the installing store's package ("" when
         * unknown) and "lang" the device language, upper case ("EN").
         */
        fun getChannelInfo(context: Context): JSONObject = JSONObject()
            .put("utm_source", context.packageManager.getInstallerPackageName(context.packageName) ?: "")
            .put("lang", Locale.getDefault().language.uppercase(Locale.ROOT))
    }
}
