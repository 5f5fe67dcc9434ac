/*
 * Fetches the activity's node configuration in two network steps, one after the other, inside the
 * given scope. First, a JSON-typed body built from a fixed key is posted to a config endpoint, and
 * the result goes to success and failure handlers tied to the activity. Then, only when
 * Constants.loadOtherNode is set, a second node string is fetched, checked for error codes, saved
 * to preferences and possibly loaded.
 */
package com.brisator.vpn.activity

import android.util.Log
import com.alibaba.fastjson.JSON
import com.dravorix.utils.utils.MyLog
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.util.HiddenText
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

suspend fun SelectLineActivity.requestNodeInfo(scope: CoroutineScope) {
    // Awaited before the second request, so the two fetches never run in parallel.
    scope.async {
        val key = "CONFIG_KEY_PLACEHOLDER"
        val contentType = "application/json".toMediaTypeOrNull()
        // The key bytes go through the shared transform before being sent
        val requestBody = HiddenText.e(key.toByteArray(charset = Charsets.UTF_8)).toRequestBody(contentType)
        val result = Api.with<VipApi>().run {
            getSelfConfig("https://ut-api.example/vpn/getConfig", requestBody)
        }
        result.success(RequestNodeInfoCallback(this@requestNodeInfo))
        result.error(RequestNodeInfoFailureLogger(this@requestNodeInfo))
    }.await()
    if (Constants.loadOtherNode) {
        scope.async {
            val vipStr = Api.withString<VipApi>().run { getFlyBirdNode() }
            MyLog.d("SelectLineActivity", "vipStr = ${vipStr}")
            try {
                val obj = JSON.parseObject(vipStr)
                MyLog.d("SelectLineActivity", "obj = ${obj}")
                MyLog.d("SelectLineActivity", "obj[code] = ${obj["code"]}")
                // A code of 17 or 12 ends this step early: loading is hidden, a network error
                // dialog event is posted, and nothing is saved.
                if (obj["code"] == 17 || obj["code"] == 12) {
                    hideLoading()
                    EventBus.getDefault().post(MessageBean(MessageBean.networkErrorDialog))
                    return@async
                }
            } catch (e: Exception) {
                // If the string is not valid JSON, the trace is printed and the string is still
                // saved and may be loaded.
                e.printStackTrace()
            }
            Log.d("SelectLineActivity", "requestNodeInfo: save vip str")
            SpUtils.setParam(Constants.SAVE_VIP_URL_KEY, vipStr)
            // Loaded only while the VIP node is the selected one; otherwise it is only stored.
            if (Constants.isSelectVipNode) {
                myLoad(vipStr, false)
            }
        }.await()
    }
}
