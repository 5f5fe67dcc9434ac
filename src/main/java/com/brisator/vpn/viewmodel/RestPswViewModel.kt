/*
 * Validates password and email input and runs the reset-password and send-verification-code
 * requests, reporting progress and results through one LiveData of RestState. Each request
 * coroutine posts type -101 before calling VipApi, then a success type or a mapped error, then
 * -102, so observers see start, outcome and end in that order. onError translates server error
 * codes into a smaller set of types, each paired with a string resource.
 */
package com.brisator.vpn.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class RestPswViewModel : BaseViewModel() {
    val mStateLiveData: MutableLiveData<RestState> = MutableLiveData()

    private val vip: VipApi
        get() = Api.with<VipApi>()

    /**
     * Maps server codes to UI types with a message. For example, 421 becomes RestState(410,
     * vip_code_error), while an unlisted code such as 500 passes through as RestState(500, 0) with
     * no string.
     */
    private fun onError(code: Int) {
        when (code) {
            414 -> mStateLiveData.value = RestState(409, R.string.frequent_request)
            415 -> mStateLiveData.value = RestState(409, R.string.vip_reset_limit_5h)
            421 -> mStateLiveData.value = RestState(410, R.string.vip_code_error)
            410, 411 -> mStateLiveData.value = RestState(412, R.string.vip_request_email_error)
            412 -> mStateLiveData.value = RestState(412, R.string.vip_network_exception)
            else -> mStateLiveData.value = RestState(code, 0)
        }
    }

    //密碼格式校驗
    fun checkPwd(pwd: CharSequence?): Boolean {
        if (pwd.isNullOrEmpty()) return false
        // Length must be 6 to 16 inclusive, so a 5-character input such as abc12 is rejected
        // before the character check.
        if (pwd.length !in 6..16) return false
        if (pwd.contains(" ", true)) return false
        return isPwdContansSpecial(pwd)
    }

    //郵箱格式校驗
    fun checkEmail(email: CharSequence?): Boolean {
        if (email.isNullOrEmpty()) return false
        if (TextUtils.isEmpty(email)) {
            return false
        }
        val p = Pattern.compile("^[a-z0-9A-Z+\\-\\\\._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}$")
        val m = p.matcher(email)
        return m.matches()
    }

    fun isPwdContansSpecial(password: CharSequence): Boolean {
        val patternNumAndLetter =
            Pattern.compile("[a-zA-Z0-9\\[\\]!\"#\$%&'()*+,-./:;<=>?@\\\\^_`{|}~]+$")
        // matches() requires the whole input to consist of letters, digits and the listed ASCII
        // punctuation; any other character, such as an accented letter, makes it fail.
        return patternNumAndLetter.matcher(password).matches()
    }

    //重置密碼
    fun resetPsw(email: String, code: String, pwdStr: String) {
        viewModelScope.launch {
            mStateLiveData.value = RestState(-101, 0)
            val response = vip.resetPsw(email, code, pwdStr, "100273", Constant.language)
            response.success {
                mStateLiveData.value = RestState(8, 0)
            }
            response.error { code, _ ->
                onError(code)
            }
            mStateLiveData.value = RestState(-102, 0)
        }
    }

    //發送驗證码
    fun sendCode(email: CharSequence) {
        viewModelScope.launch {
            mStateLiveData.value = RestState(-101, 0)
            val response = vip.sendCode(email.toString(), "1", "100273", Constant.language)
            response.success {
                mStateLiveData.value = RestState(10, 0)
            }
            response.error { code, _ ->
                onError(code)
            }
            mStateLiveData.value = RestState(-102, 0)
        }
    }
}
