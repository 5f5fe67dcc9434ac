/*
 * Fills the shared Constant fields fromSite and language from the tracking library's channel info,
 * and separately configures and starts a tracking reporter with logging callbacks. Both jobs are
 * launched in one lazily created MainScope, so each call returns at once and readers of Constant
 * may see earlier values until the background job completes.
 */
package com.brisator.vpn.util

import android.content.Context
import android.util.Log

import com.dravorix.utils.utils.MyLog
import com.ellerix.track.ElleRixTrack
import com.brisator.vpn.constant.Constant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object TrackUtil {
    /**
     * Created on first use and never cancelled, so launched jobs are not tied to any caller's
     * lifecycle.
     */
    private val scope by lazy { MainScope() }
    fun getTrackInfo(context: Context){
        // Builds for another channel take the channel name as the source site
        if("google play"!="google play"){
            Constant.fromSite = "google play"
            return
        }
        scope.launch(Dispatchers.IO) {
            val jsonObject: JSONObject = ElleRixTrack.getChannelInfo(context)
            Log.e("jsonObject", "onCreate: $jsonObject")
            // optString returns an empty string for a missing key, so an absent and an empty
            // utm_source both leave fromSite empty.
            val source = jsonObject.optString("utm_source")
            if (null == source || source.isEmpty()) {
                Constant.fromSite = ""
            } else {
                Constant.fromSite = source
            }
            // A missing lang key and an empty lang value both fall back to "EN".
            if (jsonObject.has("lang")) {
                val lang = jsonObject.optString("lang")
                Log.e("source-site", "source: $source")
                Log.e("lang", " lang:$lang")
                if (lang.isEmpty()) {
                    Constant.language = "EN"
                } else {
                    Constant.language = lang
                }
            } else {
                Constant.language = "EN"
            }
        }
    }

    fun initTrack(context: Context, host: String) {
        scope.launch {
            // The callbacks and fields are set inside apply before report() runs on the same
            // instance.
            ElleRixTrack(context).apply {
                trackCallBack = { _, message ->
                    MyLog.e("ElleRix_Track", message)
                }
                gaCallBack = { _, message ->
                    MyLog.show(Log.ERROR, MyLog.getFileLineMethod(), message)
                }
                this.enableDebug = false
                this.host = host
                this.productKey = "YOUR_PRODUCT_KEY"
            }.report()
        }
    }
}
