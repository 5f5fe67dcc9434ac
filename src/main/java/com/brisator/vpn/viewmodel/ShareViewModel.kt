/*
 * Fetches the user's invitation details and reward and invited counts from VipApi, and exposes
 * each raw Response through LiveData. Each call launches in viewModelScope, builds an
 * InvitationRequest from a fixed product id and Constant.UUID, logs the response, then sets it on
 * its LiveData. Nothing is cached, so every call issues a new request.
 */
package com.brisator.vpn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravorix.utils.utils.MyLog
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Response
import com.brisator.vpn.bean.InvitationInfo
import com.brisator.vpn.bean.InvitationRequest
import com.brisator.vpn.bean.RewardCountInfo
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch

class ShareViewModel : BaseViewModel() {
    val invitationCodeMLD = MutableLiveData<Response<InvitationInfo>>()
    /**
     * Read-only view over invitationCodeMLD; both refer to the same object, so values set in
     * getInvitationCode arrive here.
     */
    val invitationCodeLD: LiveData<Response<InvitationInfo>> = invitationCodeMLD

    val rewardCountLD = MutableLiveData<Response<InvitationInfo>>()

    private val invitedInfoMLD = MutableLiveData<Response<RewardCountInfo>>()
    val invitedInfoLD: LiveData<Response<RewardCountInfo>> = invitedInfoMLD


    private val api
        get() = Api.with<VipApi>()

    fun getInvitationCode() {
        viewModelScope.launch {
            val response = api.getInvitationCode(
                "https://ut-api.app.example/invitation/v2/queryInvitationByUuidAndProductId",
                InvitationRequest("100273".toInt(), Constant.UUID)
            )
            MyLog.d(TAG, "getInvitationCode response = $response")
            invitationCodeMLD.value = response
        }
    }

    fun getRewardCountAndInvitedCount() {
        viewModelScope.launch {
            val response = api.getInvitationPeopleNum(
                "https://ut-api.app.example/invitation/getRewardCountAndInvitedCount",
                InvitationRequest("100273".toInt(), Constant.UUID)
            )
            MyLog.d(TAG, "getRewardCountAndInvitedCount response = $response")
            // The response is stored whether it succeeded or failed, so observers must inspect the
            // Response themselves.
            invitedInfoMLD.value = response
        }
    }

    companion object {
        private const val TAG = "ShareViewModel"
    }
}
