/*
 * Fetches VIP node data as a raw string and checks whether it is JSON with code 17 or 12. For
 * those codes it hides loading, posts a networkErrorDialog event and returns without saving. For
 * any other result, the string is saved under SAVE_VIP_URL_KEY and passed to fragment.myLoad.
 */
package com.brisator.vpn.fragment

import android.util.Log
import com.alibaba.fastjson.JSON
import com.dravorix.utils.utils.MyLog
import com.ellerix.kidsguard.net.Api
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.vip.VipApi
import org.greenrobot.eventbus.EventBus

suspend fun fetchVipNode(
    fragment: HomePageFragment
) {
    // 请求vip节点接口
    val vipStr = Api.withString<VipApi>().getFlyBirdNode()
    MyLog.d(
        "HomePageFragment",
        "vipStr = $vipStr"
    )
    //不是json的数据格式这里会有异常
    try {
        val obj = JSON.parseObject(vipStr)
        MyLog.d(
            "HomePageFragment",
            "obj = $obj"
        )
        MyLog.d(
            "HomePageFragment",
            "obj[code] = ${obj.get("code")}"
        )
        // Both codes are compared as boxed values, so a code parsed as another numeric type, such
        // as a Long, does not match.
        if (obj.get("code") == 17 || obj.get("code") == 12) {
            //会员过期刷新页面
            fragment.hideLoading()
            EventBus.getDefault().post(
                MessageBean(MessageBean.networkErrorDialog)
            )
            return
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    Log.d("HomePageFragment", "requestNodeInfo: save vip str")
    // This is reached for every response that did not return early, including when parsing threw.
    SpUtils.setParam(Constants.SAVE_VIP_URL_KEY, vipStr)
    fragment.myLoad(vipStr)
}
