/*
 * Runs one screen that switches between sign-in and sign-up modes, and checks the email, password
 * and first-name fields as the user types and when a field loses focus. Check results travel as
 * LoginState values through the view model's mStateLiveData. The observer set up in initView maps
 * each numeric type to finishing the screen, a toast, the loading view or an inline tip.
 * mIsLoginState is the shared mode flag: onSignInState writes it and updates the views, and
 * checkSignUp reads it to decide whether the submit button is enabled. Submitting launches the
 * view model's sign-in or sign-up coroutine, or calls onSignInError(-1) when there is no network.
 */
package com.brisator.vpn.activity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityLoginBinding
import com.brisator.vpn.util.LoginClickableSpan
import com.brisator.vpn.util.TrackUtil
import com.brisator.vpn.viewmodel.LoginState
import com.brisator.vpn.viewmodel.LoginViewModel
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class LoginActivity : BasicActivity<ActivityLoginBinding>(), View.OnFocusChangeListener {

    /**
     * Created through ViewModelProvider on first access, so the instance is scoped to this
     * activity and outlives configuration changes; its mStateLiveData feeds the observer in
     * initView.
     */
    val mLoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    // 控制是否展示的登录状态
    var mIsLoginState = false

    /**
     * Works out whether the submit button may be enabled, applies that to the button, and returns
     * the same value so the click handler can re-check before submitting. Sign-in mode needs only
     * a non-empty email and at least 6 password characters, so a 5-character password keeps the
     * button disabled. Sign-up mode also requires checkEmail, checkPwd with false, and a non-empty
     * first name.
     */
    fun checkSignUp(): Boolean {
        val strEmail = mBinding.etEmail.text
        val strPwd = mBinding.etPwd.text
        val isEnable: Boolean

        // 登录状态
        if (mIsLoginState) {
            isEnable = strEmail?.isNotEmpty() == true && (strPwd?.length ?: 0) >= 6
        } else {
            // 注册状态
            val nameFirst = mBinding.etNameFirst.text

            isEnable = if (mIsLoginState) {
                // 登录状态
                mLoginViewModel.checkEmail(strEmail) && mLoginViewModel.checkPwd(strPwd, false)
            } else {
                // 注册状态
                mLoginViewModel.checkEmail(strEmail) && mLoginViewModel.checkPwd(
                    strPwd,
                    false
                ) && !TextUtils.isEmpty(nameFirst)
            }
        }

        // 是否可用
        mBinding.btnLogin.isEnabled = isEnable
        return isEnable
    }

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    /**
     * Wires the observer, listeners and clickable spans, then picks the starting mode from the
     * intent extra; the mode must be set before the saved email is prefilled, because the prefill
     * checks mIsLoginState.
     */
    override fun initView() {
        setTranslucentStatus()
        TrackUtil.getTrackInfo(this)

        mLoginViewModel.mStateLiveData.observe(this) {
            Log.d("TAG", "initView: it = " + it)
            // 512 closes the screen, -1 and 12 show an error toast, 352 and 368 toggle the loading
            // view, 412 and 410 fill the email tip and 409 fills the password tip; any other type
            // is ignored.
            when (it.type) {

                512 -> finish()

                -1, 12 -> toast(getString(R.string.code_error))

                352 -> showLoading()

                368 -> hideLoading()

                412 ->
                    mBinding.tvEmailTip.updateTipTvShow(it.stringRes)

                410 -> {
                    mBinding.tvEmailTip.updateTipTvShow(it.stringRes)
                }

                409 -> {
                    mBinding.tvPwdTip.updateTipTvShow(it.stringRes)
                }
            }
        }
        // Defaults to false, which leads to onSignInState(true, false) below, so the screen opens
        // in sign-up mode unless the caller asks for sign-in.
        val isFromSignTo = intent.getBooleanExtra("isSignInKey", false)

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvForgotPwd.setOnClickListener {
            startActivity(Intent(this, ResetPswActivity::class.java))
        }

        // 输入框选择监听
        mBinding.etEmail.onFocusChangeListener = this
        mBinding.etPwd.onFocusChangeListener = this
        mBinding.etNameFirst.onFocusChangeListener = this

        // 输入框监听
        mBinding.etEmail.addTextChangedListener { text ->
            if (text != null && text.contains(" ", true)) {
                // Strips spaces and moves the cursor to the end; setText fires this listener
                // again, and that second pass, now free of spaces, takes the else branch to hide
                // the tip and re-check.
                mBinding.etEmail.setText(text.toString().replace(" ", ""))
                mBinding.etEmail.setSelection(mBinding.etEmail.length())
            } else {
                mBinding.tvEmailTip.visibility = View.GONE
                checkSignUp()
            }
        }
        // Spaces are removed and anything beyond 16 characters is cut off, so pasting 20
        // characters keeps the first 16; each setText re-enters this listener until the text has
        // no spaces and at most 16 characters.
        mBinding.etPwd.addTextChangedListener { text ->
            if (text != null && text.contains(" ", true)) {
                mBinding.etPwd.setText(text.toString().replace(" ", ""))
                mBinding.etPwd.setSelection(mBinding.etPwd.length())
            }
            // 超过16位时截断
            if (text != null && text.length > 16){
                mBinding.etPwd.setText(text.toString().substring(0, 16))
                mBinding.etPwd.setSelection(mBinding.etPwd.length())
            }
            mBinding.tvPwdTip.visibility = View.GONE
            checkSignUp()
        }
        // Typing a first name hides its tip, which onFocusChange shows directly on the view rather
        // than through the state LiveData.
        mBinding.etNameFirst.addTextChangedListener { mBinding.tvFirstnameTip.visibility=View.GONE;checkSignUp() }
        mBinding.btnLogin.setOnClickListener {
            // checkSignUp both refreshes the button and guards the submission.
            if (checkSignUp()) {
                val strEmail = mBinding.etEmail.text

                val strPwd = mBinding.etPwd.text
                val nameFirst = mBinding.etNameFirst.text.toString()
                val nameLast = mBinding.etNameLast.text.toString()
                // The mode is read from the button label that onSignInState sets, not from
                // mIsLoginState.
                if (getString(R.string.log_in) == mBinding.btnLogin.text.toString()) {
                    // 登录按钮
                    Log.v("umeng", "\u6dfb\u52a0\u4e8b\u4ef6:login_clicks   map:null")
                    MobclickAgent.onEvent(this@LoginActivity, "login_clicks")
                    // A failure of either check is reported as a password error through postValue,
                    // which reaches the observer asynchronously, and the handler stops.
                    if (!mLoginViewModel.checkEmail(strEmail) || !mLoginViewModel.checkPwd(
                            strPwd,
                            false
                        )
                    ) {
                        mLoginViewModel.mStateLiveData.postValue(
                            LoginState(
                                409,
                                R.string.password_error
                            )
                        )
                        return@setOnClickListener
                    }

                    if (!mLoginViewModel.isNetConnected()) {
                        mLoginViewModel.onSignInError(-1)
                    } else {
                        // onSignIn runs in the view model's scope, so its lifetime follows the
                        // view model rather than this click.
                        mLoginViewModel.viewModelScope.launch { mLoginViewModel.onSignIn(strEmail, strPwd) }
                    }
                } else {
                    // 注册按钮
                    Log.v("umeng", "\u6dfb\u52a0\u4e8b\u4ef6:sign_up_clicks   map:null")
                    MobclickAgent.onEvent(this@LoginActivity, "sign_up_clicks")
                    Log.e("site", "initListener: " + Constant.fromSite + ",lang=" + Constant.language)
                    // Sign-up reports an email problem before a password problem, setting value
                    // synchronously; checkPwd receives true here, unlike the false used when
                    // enabling the button.
                    if (!mLoginViewModel.checkEmail(strEmail)) {
                        mLoginViewModel.mStateLiveData.value = LoginState(
                            412,
                            R.string.bad_email_format
                        )
                    } else if (!mLoginViewModel.checkPwd(strPwd, true)) {
                        mLoginViewModel.mStateLiveData.value = LoginState(
                            409,
                            R.string.password_required_new
                        )
                    } else {
                        if (!mLoginViewModel.isNetConnected()) {
                            mLoginViewModel.onSignInError(-1)
                        } else {
                            mLoginViewModel.viewModelScope.launch {
                                mLoginViewModel.onSignUp(strEmail, strPwd, nameFirst, nameLast)
                            }
                        }
                    }
                }
            }
        }

        mBinding.etEmail.onBindListView(mBinding.rvForecast)
        mBinding.tvToSignIn.setOnClickListener {
            mBinding.etNameFirst.clearFocus()
            mBinding.etEmail.requestFocus()
            onSignInState(isSignUp = false, clearFields = true)
        }

        // Builds the policy line by formatting the terms text and then the privacy text into
        // login_policy, and makes each of them a link to its web page.
        mBinding.tvPolicyTip.apply {
            // 隐私政策
            val policyClickTip = getString(R.string.privacy_policy)
            // 服务条款
            val policyTerms = getString(R.string.terms_conditions)
            // 底部提示
            val strText1 = String.format(getString(R.string.login_policy), policyTerms, policyClickTip)

            val builder = SpannableString(strText1)
            // The label is passed to Regex and its first match is located; range.last is
            // inclusive, hence the +1 for an exclusive span end, so a match over 20..33 gives a
            // span from 20 to 34. Without a match, fixed offsets are used instead.
            var index = Regex(policyClickTip).find(strText1, 0)
            val policyStart = index?.range?.first ?: 17
            val policyEnd = (index?.range?.last ?: 30) + 1
            builder.setSpan(object : LoginClickableSpan(this@LoginActivity) {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra(
                        "WebActivityParamKey", "https://www.vendor.example/company/privacy-policy/" + Constant.webParams
                    )
                    startActivity(intent)
                }
            }, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The terms label is searched in the same formatted text, independently of where the
            // privacy match landed.
            index = Regex(policyTerms).find(strText1, 0)
            val termsStart = index?.range?.first ?: 36
            val termsEnd = (index?.range?.last ?: 39) + 1
            builder.setSpan(object : LoginClickableSpan(this@LoginActivity) {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra(
                        "WebActivityParamKey", "https://www.vendor.example/company/terms-conditions/" + Constant.webParams
                    )
                    startActivity(intent)
                }
            }, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = builder
        }

        // LinkMovementMethod is what lets the ClickableSpans on these text views receive taps.
        mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvEmailTip.movementMethod = LinkMovementMethod.getInstance()
        // Applies the starting mode; in sign-in mode the email stored in UserManager is then
        // prefilled, which fires the email listener and re-evaluates the button.
        onSignInState(!isFromSignTo, false)
        if (mIsLoginState) {
            mBinding.etEmail.setText(UserManager.getEmail())
        }
            mBinding.tvToSignUp.movementMethod = LinkMovementMethod.getInstance()
        val policyClickTip = getString(R.string.to_sign_in)
        val strText2 = String.format(getString(R.string.to_sign_up), policyClickTip)
        val builderSignUp = SpannableString(strText2)
        val index = Regex(policyClickTip).find(strText2, 0)
        val start = index?.range?.first ?: 17
        val end = (index?.range?.last ?: 30) + 1
        // Tapping this link switches to sign-up mode with cleared fields, and updateDrawState
        // drops the underline.
        builderSignUp.setSpan(object : LoginClickableSpan(this@LoginActivity) {
            override fun onClick(widget: View) {
                onSignInState(true, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvToSignUp.text = builderSignUp
    }

    /**
     * Switches mode by flipping mIsLoginState, toggling the two view groups, the button label that
     * the click handler later compares, and the forgot-password link, and by hiding stale tips.
     * When entering sign-up, an email equal to the stored UserManager email is cleared.
     * clearFields empties the email, password and first name but not the last name. The method
     * ends with checkSignUp so the button state matches the new mode.
     */
    fun onSignInState(isSignUp: Boolean, clearFields: Boolean) {
        mIsLoginState = !isSignUp
        mBinding.groupSignUp.visibility = if (isSignUp) View.VISIBLE else View.GONE
        mBinding.groupSignIn.visibility = if (isSignUp) View.GONE else View.VISIBLE
        mBinding.btnLogin.setText(if (isSignUp) R.string.signUpTitle else R.string.log_in)
        mBinding.tvForgotPwd.visibility = if (isSignUp) View.GONE else View.VISIBLE
        mBinding.tvEmailTip.visibility = View.GONE
        mBinding.tvPwdTip.visibility = View.GONE
        if (isSignUp) {
            if (UserManager.getEmail() == mBinding.etEmail.text.toString()) {
                mBinding.etEmail.setText("")
            }
            mBinding.tvTip.text = getString(R.string.signUpTip)
            val color = resources.getColor(R.color.color_000000)
            mBinding.btnLogin.setTextColor(color)
        } else {
            mBinding.tvTip.text = resources.getString(R.string.signInTip)
            val color = resources.getColor(R.color.color_000000)
            mBinding.btnLogin.setTextColor(color)
        }
        if (clearFields) {
            mBinding.etEmail.setText("")
            mBinding.etPwd.setText("")
            mBinding.etNameFirst.setText("")
        }

        // 控制是否显示姓名
        if (mIsLoginState) {
            mBinding.etNameFirst.visibility = View.GONE

            mBinding.tvPolicyTip.visibility = View.GONE
        } else {
            mBinding.etNameFirst.visibility = View.VISIBLE
            mBinding.tvPolicyTip.visibility = View.VISIBLE
        }
        checkSignUp()
    }

    /**
     * Shows the tip view and sets its text only when a resource id is given, so a null id reveals
     * the tip with whatever text it already holds.
     */
    fun TextView.updateTipTvShow(stringRes: Int?){
        visibility = View.VISIBLE

        stringRes?.let {
            setText(it)
        }
    }

    /**
     * Checks a field only when it loses focus; each early return still refreshes the button
     * through checkSignUp, and the final call covers the other paths.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // 邮箱输入框
        if (view == mBinding.etEmail) {

            if (!hasFocus && mBinding.etEmail.text.isNullOrEmpty()) {
                // 邮箱为空
                mLoginViewModel.mStateLiveData.value =
                    LoginState(412, R.string.empty_email)
                checkSignUp()
                return
            }
            // The format check is skipped in sign-in mode, where only an empty email is reported.
            if (!hasFocus && !mIsLoginState && !mLoginViewModel.checkEmail(mBinding.etEmail.text)) {
                // 邮箱格式错误 @
                mLoginViewModel.mStateLiveData.value =
                    LoginState(412, R.string.bad_email_format)
            }

        } else if (view == mBinding.etPwd) {

            mBinding.etPwd.onFocusChange()

            // Blur checks run in order: empty, then characters outside letters, digits and ASCII
            // punctuation (a space or a non-ASCII letter fails), then checkPwd; the first two
            // return early, so only one password message is shown.
            if (!hasFocus && mBinding.etPwd.text.isNullOrEmpty()) {
                // 密码为空
                mLoginViewModel.mStateLiveData.value =
                    LoginState(409, R.string.empty_password)
                checkSignUp()
                return
            } else if (!hasFocus && !Pattern.compile("[a-zA-Z0-9\\[\\]!\"#\$%&'()*+,-./:;<=>?@\\\\^_`{|}~]+\$").matcher(mBinding.etPwd.text).matches()) {
                // 密码包含不允许的字符
                mLoginViewModel.mStateLiveData.value =
                    LoginState(409, R.string.password_verify)
                checkSignUp()
                return
            }
            if (!hasFocus && !mLoginViewModel.checkPwd(mBinding.etPwd.text, false)) {
                // 密码格式错误
                mLoginViewModel.mStateLiveData.value =
                    LoginState(409, R.string.password_required_new)
            }

        }  else if (view == mBinding.etNameFirst) {
            // The first-name tip is set directly on the view, and no rule applies beyond
            // non-emptiness.
            if (!hasFocus && mBinding.etNameFirst.text.isNullOrEmpty()) {
                // 名字为空
                mBinding.tvFirstnameTip.updateTipTvShow(R.string.empty_full_name)
            }
        }
        checkSignUp()
    }

    /**
     * The suggestion list is hidden when the touch falls outside the list's on-screen rectangle.
     */
    override fun whenEditLoseFocus(event: MotionEvent) {
        // getLocationInWindow fills in the list's top-left corner. The comparisons are strict, so
        // a touch exactly on an edge counts as outside. For example, with the list at (0, 200) and
        // 1080x400 in size, a touch at y = 650 lies outside and hides the list.
        val viewHit = IntArray(2)
        mBinding.rvForecast.getLocationInWindow(viewHit)
        // 查看是否点击到自动补全的view
        val isTouchOutside = !(event.x > viewHit[0] && event.x < (viewHit[0] +  mBinding.rvForecast.width) &&
                event.y > viewHit[1] && event.y < (viewHit[1] + mBinding.rvForecast.height))
        Log.d("alex", "isTouchView:$isTouchOutside")
        if (isTouchOutside) {
           mBinding.rvForecast.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning with request code 19 and result code 33 puts the screen into sign-up mode with
        // cleared fields.
        if (requestCode == 19 && 33 == resultCode) {
            onSignInState(true, true)
        }
    }
}
