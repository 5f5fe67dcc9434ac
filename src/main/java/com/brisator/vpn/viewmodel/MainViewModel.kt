/*
 * Holds the main screen's observable state and fills it from network calls launched in
 * viewModelScope. Each LD field is the same object as its MLD field, so observers of either see
 * every value written here. Network methods suspend on VipApi calls and then write results on the
 * main thread with .value. getConfig also copies its results into Constant, and getNewestVersion
 * hands its response to a caller's callback instead of LiveData.
 */
package com.brisator.vpn.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.util.TypeUtils
import com.dravorix.utils.utils.MyLog
import com.dravorix.utils.utils.getInt
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Response
import com.brisator.vpn.bean.InvitationInfo
import com.brisator.vpn.bean.InvitationRequest
import com.brisator.vpn.bean.UpdateVersionBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

class MainViewModel : ViewModel() {
    //连接状态
    val connectStateMLD = MutableLiveData<Int>(0)
    val connectStateLD = connectStateMLD

    /**
     * Assigns .value directly, so it must be called on the main thread; state 2 is the only value
     * logged as starting the task, and any other value, including the initial 0, is logged as
     * cancelling it.
     */
    fun setConnectState(state: Int) {
        MyLog.d("MainViewModel", "setConnectState stack = ${RuntimeException().printStackTrace()},state = $state")
        connectStateMLD.value = state
        if (state == 2) {
            MyLog.d("MainViewModel", "开始任务")
        } else {
            MyLog.d("MainViewModel", "取消任务")
        }
    }

    /**
     * 是否可加载节点
     */
    val isCanLoadNodeMLD = MutableLiveData<Boolean>(false)
    val isCanLoadNodeLD = isCanLoadNodeMLD

    /**
     * Uses postValue, so it can be called from any thread and the value reaches observers on a
     * later main-thread pass.
     */
    fun setCanLoadNode() {
        isCanLoadNodeMLD.postValue(true)
    }

    val refreshUserInfo = MutableLiveData<Boolean>(false)
    val userInfoLD = refreshUserInfo

    /** Tells the observers of userInfoLD that the stored user info was refreshed. */
    fun setCanRefreshUserInfo() {
        refreshUserInfo.value = true
    }

    /**
     * The initial value is read from Constant once, when the ViewModel is created.
     */
    val openShareModuleEntranceMLD = MutableLiveData<Boolean>(Constant.openShareModuleEntrance)
    val entranceLD = openShareModuleEntranceMLD

    fun getConfig() {
        viewModelScope.launch {
            val response = Api.withString<VipApi>().getShareConfig()
            Log.d("MainViewModel", "getConfig: response = $response")
            val result = JSON.parseObject(response)
            val sendTime = getInt(result, "send_time")
            val receiveTime = getInt(result, "receive_time")
            val downLink = result.getString("downlink")
            // A missing or null share_module_open field gives false; otherwise castToBoolean
            // converts the raw JSON value.
            val openShare = result["share_module_open"]?.let { TypeUtils.castToBoolean(it) } ?: false
            Constant.sendTime = sendTime
            Constant.receiveTime = receiveTime
            // If downlink is absent the coroutine stops here, so sendTime and receiveTime are
            // already stored but openShareModuleEntrance and its LiveData keep their old values.
            Constant.downlink = downLink ?: return@launch
            Constant.openShareModuleEntrance = openShare
            openShareModuleEntranceMLD.value = openShare
        }
    }

    val invitationCodeMLD = MutableLiveData<Response<InvitationInfo>>()
    val invitationCodeLD = invitationCodeMLD

    fun getInvitationCode() {
        viewModelScope.launch {
            val productId = Integer.parseInt("100273")
            val request = InvitationRequest(productId, Constant.UUID)
            val response = Api.with<VipApi>().getInvitationCode("https://api.service.example/invitation/v2/queryInvitationByUuidAndProductId", request)
            MyLog.d("MainViewModel", "getInvitationCode response = $response")
            invitationCodeMLD.value = response
        }
    }

    val isChineseMainlandIpMLD = MutableLiveData<Boolean>()
    val isChineseMainlandIpLD = isChineseMainlandIpMLD


    fun getIsChineseMainlandIp() {
        viewModelScope.launch {
            val response = Api.with<VipApi>().getIpIsInChinese("https://api.service.example/ip/ipInChineseMainland")
            Log.d("MainViewModel", "getIsChineseMainlandIp: data = $response")
            // A null data object or a null inChineseMainland field both publish false.
            isChineseMainlandIpMLD.value = response.data?.inChineseMainland ?: false
        }
    }

    private val time = AtomicLong()
    fun getNewestVersion(dealShow: (response: Response<UpdateVersionBean>) -> Unit) {
        viewModelScope.launch {
            val language = Locale.getDefault().language
            // Example: zh with country TW gives chinesetw, zh with CN gives chinese, and any other
            // language such as fr falls back to english.
            val target = when (language) {
                Locale("zh").language -> if ((Locale.getDefault().country) == "TW") "chinesetw" else "chinese"
                Locale("en").language -> {
                    "english"
                }
                else -> "english"
            }

            val response = Api.with<VipApi>().getNewestVersion(target)
            // Runs on the main thread, and is never called if the ViewModel is cleared before the
            // response arrives, since that cancels the coroutine.
            dealShow(response)
        }
    }


}
