/*
 * Keeps one integer UI state in LiveData and looks up the user's remaining permission status over
 * the network, handing the outcome to a callback. The request runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared, and the callback may then never run.
 */
package com.brisator.vpn.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.bean.PermissionStatus
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch

class UserInfoViewModel : ViewModel() {

    val stateMLD = MutableLiveData<Int>()
    /**
     * This is the same MutableLiveData object as stateMLD, so holders of stateLD can also write to
     * it.
     */
    val stateLD = stateMLD


    /**
     * Assigns value directly, so this must be called on the main thread.
     */
    fun setState(state: Int) {
        Log.d("UserInfoViewModel", "setState: state = $state")
        stateMLD.value = state
    }


    /**
     * 获取用户的剩余权益状态信息
     * @param currentTimeMillis Long
     * @param sign String
     * @param dealShow receives the status, or null on error
     */
    fun getPermissionStatus(currentTimeMillis: Long, sign: String, dealShow: (PermissionStatus?) -> Unit) {
        viewModelScope.launch {
            Api.with<VipApi>().getPermissionStatus(
                UserManager.getToken()!!,
                "$currentTimeMillis",
                sign,
                "100273"
            ).apply {
                success {
                    dealShow(it)

                    Log.e("UserInfoViewModel", "getPermissionStatus: $it")
                }
                // A failure yields null, so callers must treat null as a failed lookup rather than
                // as an empty status.
                error { code, msg ->
                    dealShow(null)
                    Log.e("UserInfoViewModel", "getPermissionStatus: $code,mg:$msg")
                }
            }
        }
    }
}
