/*
 * Validates login form input and runs sign-in and sign-up requests through VipApi, reporting each
 * stage as a LoginState on mStateLiveData. Every request runs in viewModelScope and emits a start
 * state. It then passes a successful UserBean to onSignInResult or an error code to onSignInError,
 * and ends with a finishing state. onSignInResult stores the account fields before emitting its
 * own state.
 */
package com.brisator.vpn.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravorix.utils.utils.MyLog
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.dravorix.utils.utils.MD5Utils
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.bean.UserBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class LoginViewModel: BaseViewModel() {

    val mStateLiveData = MutableLiveData<LoginState>()

    fun checkEmail(email: CharSequence?): Boolean {
        // Null or empty input is rejected. Otherwise the whole text must match: letters, digits
        // and + - \ . _, then an @, then one or more labels each followed by a dot, then a final
        // label of at least two letters.
        return if (email.isNullOrEmpty()) false else
            (!TextUtils.isEmpty(email) && Pattern.compile("^[a-z0-9A-Z+\\-\\\\._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}\$")
                .matcher(email).matches())
    }

    fun checkPwd(password: CharSequence?, isSignUp: Boolean): Boolean {
        // Requires 6 to 16 characters with no spaces, each a letter, a digit or one of the listed
        // ASCII punctuation marks. For example, abc12 fails on length while abc123 passes.
        return if (password.isNullOrEmpty()) false else
            (password.length in 6..16) &&
                    !password.contains(" ", true) &&
                    Pattern.compile("[a-zA-Z0-9\\[\\]!\"#\$%&'()*+,-./:;<=>?@\\\\^_`{|}~]+\$").matcher(password).matches()
    }

    fun onSignIn(email: CharSequence?, pwd: CharSequence?) {
        viewModelScope.launch {
            // request started
            mStateLiveData.setValue(LoginState(352, 0))

            // Only the MD5Utils.md5 result of the password is sent, never the typed text.
            val password = MD5Utils.md5(pwd.toString())
            MyLog.d("LoginViewModel", "onSignIn: 登录")
            val api = Api.with<VipApi>()
            val response = api.login(email.toString(), password, "", "100273", Constant.language, Constant.fromSite, "4")
            // Both handlers run before the finishing state below, so observers see the result
            // state first and the finishing state last.
            response.success {
                MyLog.d("LoginViewModel", "it = $it")
                onSignInResult(it)
            }
            response.error { code, msg ->
                MyLog.d("LoginViewModel", "error: i = $code,code = $msg")
                onSignInError(code)
            }

            // request finished
            mStateLiveData.setValue(LoginState(368, 0))
        }
    }

    fun onSignUp(email: CharSequence?, pwd: CharSequence?, firstName: String, lastName: String) {
        viewModelScope.launch {
            val password = MD5Utils.md5(pwd.toString())
            // request started
            mStateLiveData.setValue(LoginState(352, 0))

            val api = Api.with<VipApi>()
            val response = api.register(
                email.toString(), password, lastName, firstName, "", "100273",
                Constant.language, Constant.language, Constant.fromSite, "android"
            )
            response.success {
                onSignInResult(it)
            }
            // During sign-up, a 406 reply is reported with type 410 and the email-registered
            // message. Any other code uses the sign-in mapping.
            response.error { code, _ ->
                if (406 == code) {
                    mStateLiveData.setValue(LoginState(410, R.string.login_error_email_registered))
                } else {
                    onSignInError(code)
                }
            }

            // request finished
            mStateLiveData.setValue(LoginState(368, 0))
        }
    }

    fun onSignInError(code: Int) {
        // The state type often differs from the server code; for example, 414 gives type 409 with
        // the code-expired message. Unlisted codes are passed through as the type with stringRes
        // 0.
        when (code) {
            209, 409 -> {
                mStateLiveData.setValue(LoginState(409, R.string.login_error_account_not_found))
                Log.d("code", "onSignInError: $code")
            }
            406 -> mStateLiveData.setValue(LoginState(412, R.string.login_error_email_registered))
            412 -> mStateLiveData.setValue(LoginState(412, R.string.login_error_code))
            410 -> mStateLiveData.setValue(LoginState(410, R.string.login_error_password))
            414 -> mStateLiveData.setValue(LoginState(409, R.string.login_error_code_expired))
            415 -> mStateLiveData.setValue(LoginState(409, R.string.login_error_too_many))
            else -> {
                Log.d("LoginViewModel", "onSignInError: code = $code")
                mStateLiveData.postValue(LoginState(code, 0))
            }
        }
    }

    private fun onSignInResult(userBean: UserBean) {
        // Each value is written through its own edit() block that ends with async().
        UserManager.userInfoStore.edit().apply {
            editor.putBoolean("login", true)
            async()
        }
        UserManager.userInfoStore.edit().apply {
            editor.putString("email", userBean.email)
            async()
        }
        UserManager.userInfoStore.edit().apply {
            // A null token or account URL is stored as an empty string.
            editor.putString("token", userBean.token ?: "")
            async()
        }
        UserManager.userInfoStore.edit().apply {
            editor.putString("account_url", userBean.account_url ?: "")
            async()
        }
        // source_id and icart_url are written only when present, so a null leaves those keys
        // untouched.
        userBean.sources_brand_id?.let {
            UserManager.userInfoStore.edit().apply {
                editor.putString("source_id", it)
                async()
            }
        }
        userBean.icart_url?.let {
            MyLog.d("UserManager", "set icart url = $it")
            UserManager.userInfoStore.edit().apply {
                editor.putString("icart_url", it)
                async()
            }
        }
        UserManager.userInfoStore.edit().apply {
            editor.putString("re_login", "1")
            async()
        }
        // Emitted only after every store write above has been issued.
        mStateLiveData.setValue(LoginState(512, 0))
    }
}
