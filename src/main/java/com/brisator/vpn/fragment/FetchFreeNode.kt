/*
 * Posts an encoded JSON body to a fixed config endpoint and returns the response unchanged to the
 * caller. On success, the address from the body is saved under SAVE_Self_URL_KEY and passed to
 * fragment.myLoad as a self node. On error, the saved config at SAVE_INFO_PATH_SELF is loaded
 * instead. If that also fails, a failure toast is shown and loading is hidden.
 */
package com.brisator.vpn.fragment

import android.util.Log
import android.widget.Toast
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Response
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.R
import com.brisator.vpn.bean.GetConfigBean
import com.brisator.vpn.util.HiddenText
import com.brisator.vpn.util.LocalConfigUtil
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

//请求免费的节点
suspend fun fetchFreeNode(
    fragment: HomePageFragment,
): Response<GetConfigBean> {

    val mediaType = "application/json".toMediaTypeOrNull()
    val body = RequestBody.create(
        mediaType,
        HiddenText.e("CONFIG_REQUEST_KEY".toByteArray(Charsets.UTF_8))
    )
    //自有的服务器
    val response = Api.with<VipApi>().getSelfConfig("https://api.service.example/vpn/getConfig", body)
    response.success {
        Log.d("HomePageFragment", "request self NodeInfo: it = $it")
        // If the body or its address is null, nothing is saved or loaded here.
        it?.address?.let { url ->
            SpUtils.setParam(Constants.SAVE_Self_URL_KEY, url)
            fragment.myLoad(url, true)
        }
    }

    response.error { code, msg ->
        Log.d("HomePageFragment", "requestNodeInfo: code = $code,msg = $msg")
        // Runs on the fragment's lifecycle scope, so it is cancelled once the fragment's lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch {
            val savePath = Constants.SAVE_INFO_PATH_SELF
            LocalConfigUtil.loadLocalConfig(fragment.requireContext(), savePath) { loaded ->
                if (loaded) {
                    fragment.loadNodeByPath(savePath, true)
                } else {
                    // lifecycleScope dispatches on the main thread, which Toast requires.
                    fragment.lifecycleScope.launch {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.request_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    fragment.hideLoading()
                }
            }
        }
    }
    return response
}
