/*
 * Drives a password-reset screen where the user enters an email, requests a code, then submits the
 * code with a new password typed twice. Text watchers and focus listeners on the four fields strip
 * spaces, cap password length and post error states into the view model's mStateLiveData. A single
 * observer turns each state into a tip label, a toast, a loading indicator or finish().
 * checkConfirm is re-run after edits and focus changes to keep the send and submit buttons in step
 * with the input. Network calls run as RestPswViewModel coroutines, and the password is sent as a
 * lowercase hex MD5 digest.
 */
package com.brisator.vpn.activity

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityForgetPswBinding
import com.brisator.vpn.util.LoginClickableSpan
import com.brisator.vpn.viewmodel.RestPswViewModel
import com.brisator.vpn.viewmodel.RestState
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ResetPswActivity : BasicActivity<ActivityForgetPswBinding>(),
    View.OnFocusChangeListener {

    /**
     * Obtained lazily through ViewModelProvider scoped to this activity, so the same instance and
     * its LiveData survive a configuration change.
     */
    val vm: RestPswViewModel by lazy {
        ViewModelProvider(this)[RestPswViewModel::class.java]
    }


    /**
     * The send button depends only on a valid email. The submit button needs a valid email, both
     * passwords passing checkPwd, a non-empty code and identical password texts. The boolean
     * result mirrors the submit button state.
     */
    fun checkConfirm(): Boolean {
        val edtEmail: Editable? = mBinding.etEmail.text
        val etCode: Editable? = mBinding.etCode.text
        val password: Editable? = mBinding.etPwd.text
        val passwordConfirm: Editable? = mBinding.etPwdConfirm.text

        mBinding.btSend.isEnabled = vm.checkEmail(edtEmail)

        return if (vm.checkEmail(edtEmail) && vm.checkPwd(password) && vm.checkPwd(passwordConfirm) && !TextUtils.isEmpty(
                etCode
            ) && "$password" == "$passwordConfirm"
        ) {
            mBinding.btnSub.isEnabled = true
            true
        } else {
            mBinding.btnSub.isEnabled = false
            false
        }
    }

    override fun initView() {
        setTranslucentStatus()
        // Without LinkMovementMethod the clickable spans set below would not receive taps.
        mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()
        val privacyPolicy: String = getString(R.string.clause)
        val termsOfUse: String = getString(R.string.title_privacy_policy)
        // The terms title fills the first placeholder of agree_policy2 and the privacy title fills
        // the second.
        val agree = String.format(getString(R.string.agree_policy2), termsOfUse, privacyPolicy)
        val spannableString = SpannableString(agree)

        // The privacy title is compiled as a regular expression and searched from index 0. If it
        // is not found, the span falls back to the fixed range 17 to 31.
        val privacyMatcher = Pattern.compile(privacyPolicy).matcher(agree)
        val privacyMatch =
            if (privacyMatcher.find(0)) privacyMatcher.toMatchResult() else null
        spannableString.setSpan(
            object : LoginClickableSpan(this@ResetPswActivity) {

                override fun onClick(widget: View) {
                    val intent = Intent(this@ResetPswActivity, WebActivity::class.java)
                    intent.putExtra(
                        "WebActivityParamKey",
                        "https://www.app-site.example/company/privacy-policy/" + Constant.webParams
                    )
                    startActivity(intent)
                }
            },
            privacyMatch?.start() ?: 17,
            privacyMatch?.end() ?: 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The same lookup is done for the terms title, falling back to the range 36 to 40 when
        // there is no match.
        val termsMatcher = Pattern.compile(termsOfUse).matcher(agree)
        val termsMatch =
            if (termsMatcher.find(0)) termsMatcher.toMatchResult() else null
        spannableString.setSpan(
            object : LoginClickableSpan(this@ResetPswActivity) {

                override fun onClick(widget: View) {
                    val intent = Intent(this@ResetPswActivity, WebActivity::class.java)
                    intent.putExtra(
                        "WebActivityParamKey",
                        "https://www.app-site.example/company/terms-conditions/" + Constant.webParams
                    )
                    startActivity(intent)
                }
            },
            termsMatch?.start() ?: 36,
            termsMatch?.end() ?: 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvPolicyTip.text = spannableString
        //getCodeBtn
        mBinding.btSend.setOnClickListener {
            // The countdown starts before the connectivity check, so it also runs when offline and
            // only the network error is shown.
            if (vm.checkEmail(mBinding.etEmail.text)) {
                mBinding.btSend.mTimeCount.start()
                val email = mBinding.etEmail.text
                if (!vm.isNetConnected()) {
                    // Type -1 is routed by the observer to the net_error toast.
                    vm.mStateLiveData.value = RestState(-1, 0)
                } else {
                    vm.viewModelScope.launch {
                        vm.sendCode(email!!)
                    }
                }
            }
        }
        //返回键
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        //已有账号去登录
        mBinding.tvToLogin.setOnClickListener {
            finish()
        }
        //提交
        mBinding.btnSub.setOnClickListener {
            // The fields are read at click time. The submit button is only enabled once
            // checkConfirm has accepted these values.
            val email = "${mBinding.etEmail.text}"
            val code = mBinding.etCode.text.toString()
            val password = "${mBinding.etPwd.text}"
            val netConnected = vm.isNetConnected()
            if (!netConnected) {
                vm.mStateLiveData.value = RestState(-1, 0)
            } else {
                var passwordMd5: String = ""
                try {
                    val instance: MessageDigest = MessageDigest.getInstance("MD5")
                    // Each digest byte is masked to 0..255 and padded to two hex digits. For
                    // example, byte -1 becomes 255 and gives "ff", and byte 10 gives "a", which is
                    // padded to "0a". The result is 32 characters.
                    val digest: ByteArray = instance.digest(password.toByteArray())
                    for (b: Byte in digest) {
                        var hex: String = Integer.toHexString(b.toInt() and 0xFF)
                        if (hex.length == 1) {
                            hex = "0$hex"
                        }
                        passwordMd5 += hex
                    }
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
                // Running in viewModelScope ties the request to the view model's lifetime rather
                // than to this activity instance.
                vm.viewModelScope.launch {
                    vm.resetPsw(email, code, passwordMd5)
                }
            }
        }

        // The activity handles focus for all four inputs, and onFocusChange tells them apart by
        // identity.
        mBinding.etEmail.onFocusChangeListener = this
        mBinding.etPwd.onFocusChangeListener = this
        mBinding.etPwdConfirm.onFocusChangeListener = this
        mBinding.etCode.onFocusChangeListener = this

        // Types 409 to 412 show a tip under the password, code, confirm and email fields
        // respectively, using the state's string resource. Type 8 toasts success and closes the
        // screen. Unlisted types are ignored.
        vm.mStateLiveData.observe(this) {
            val state = it.type
            when (state) {
                -102 -> hideLoading()
                -101 -> showLoading()
                -1 -> toast(getString(R.string.net_error))
                409 -> {
                    mBinding.tvPwdTip.updateTipTvShow(it.stringRes)
                }
                410 -> {
                    mBinding.tvCodeTip.updateTipTvShow(it.stringRes)
                }
                411 -> {
                    mBinding.tvPwdConfirmTip.updateTipTvShow(it.stringRes)
                }
                412 -> {
                    mBinding.tvEmailTip.updateTipTvShow(it.stringRes)
                }
                10 -> {
                    toast(getString(R.string.email_get_code_too_fast))
                }
                8 -> {
                    toast(getString(R.string.changed_password_success1))
                    finish()
                }
                else -> {}
            }
        }

        // The setText call that removes spaces re-enters this watcher. The second pass has no
        // spaces, so it runs the else branch, which enforces the cap and re-checks the buttons.
        mBinding.etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.contains(' ', true)) {
                    mBinding.etPwdConfirm.setText(editable.toString().replace(" ", ""))
                    mBinding.etPwdConfirm.setSelection(mBinding.etPwdConfirm.length())
                } else {
                    // Input longer than 16 characters is cut to its first 16 with the cursor at
                    // the end. For example, a pasted 20-character value keeps characters 0 to 15.
                    if ((editable?.length ?: 0) > 16) {
                        mBinding.etPwdConfirm.setText(editable.toString().substring(0, 16))
                        mBinding.etPwdConfirm.setSelection(16)
                    }
                    mBinding.tvPwdConfirmTip.visibility = View.GONE
                    checkConfirm()
                }

            }
        })

        // Spaces are stripped the same way as in the confirm field, but there is no length cap for
        // the email.
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.contains(' ', true)) {
                    mBinding.etEmail.setText(editable.toString().replace(" ", ""))
                    mBinding.etEmail.setSelection(mBinding.etEmail.length())
                } else {
                    mBinding.tvEmailTip.visibility = View.GONE
                    checkConfirm()
                }

            }
        })

        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Unlike the other watchers, the length cap and the checks below also run after the
            // space-stripping setText, which itself re-enters this watcher.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.contains(' ', true)) {
                    mBinding.etPwd.setText(editable.toString().replace(" ", ""))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length())
                }

                if ((editable?.length ?: 0) > 16) {
                    mBinding.etPwd.setText(editable.toString().substring(0, 16))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length())
                }

                mBinding.tvPwdTip.visibility = View.GONE
                checkConfirm()

                // Once the confirm field has text, each password edit immediately shows or hides
                // the mismatch tip, without waiting for a focus change.
                if (mBinding.etPwdConfirm.text.toString().length > 0 && mBinding.etPwdConfirm.text.toString() == mBinding.etPwd.text.toString()) {
                    mBinding.tvPwdConfirmTip.visibility = View.GONE
                    checkConfirm()
                } else if (mBinding.etPwdConfirm.text.toString().length > 0 && mBinding.etPwdConfirm.text.toString() != mBinding.etPwd.text.toString()) {
                    vm.mStateLiveData.value = RestState(411, R.string.password_not_same)
                    checkConfirm()
                }
            }
        })

        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The code field has no filtering and only re-evaluates the buttons.
                checkConfirm()
            }
        })

        // The initial evaluation disables both buttons while the form is empty.
        checkConfirm()

    }

    /**
     * Validation messages are posted only when a field loses focus, so errors do not appear while
     * the user is still typing.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (view == mBinding.etEmail) {
            //失焦
            if (!hasFocus && (mBinding.etEmail.text.isNullOrEmpty())) {
                vm.mStateLiveData.value = RestState(412, R.string.empty_email)
                checkConfirm()
                return
            }

            if (!hasFocus && (!vm.checkEmail(mBinding.etEmail.text))) {
                vm.mStateLiveData.value = RestState(412, R.string.invalid_email_address)
            }

        } else if (view == mBinding.etPwd) {
            mBinding.etPwd.onFocusChange()
            //失焦
            if (!hasFocus && mBinding.etPwd.text.isNullOrEmpty()) {
                // An empty password reports empty_password and returns early, skipping the length
                // check.
                vm.mStateLiveData.value = RestState(409, R.string.empty_password)
                checkConfirm()
                return
            }

            if (!hasFocus) {
                if (!vm.checkPwd(mBinding.etPwd.text)) {
                    vm.mStateLiveData.value = RestState(409, R.string.pwd_length_tip)
                }
            } else if (!hasFocus && !vm.isPwdContansSpecial(mBinding.etPwd.text!!)) {
                vm.mStateLiveData.value = RestState(409, R.string.inpputAlphabet_number_underScore)
            }

        } else if (view == mBinding.etPwdConfirm) {
            mBinding.etPwdConfirm.onFocusChange()
            // The character check here runs against the main password text, and the equality check
            // is only reached when that check passes.
            if (!hasFocus && !vm.isPwdContansSpecial(mBinding.etPwd.text!!)) {
                vm.mStateLiveData.value = RestState(411, R.string.inpputAlphabet_number_underScore)
            }else if (!hasFocus && !(mBinding.etPwd.text.contentEquals(mBinding.etPwdConfirm.text))) {
                vm.mStateLiveData.value = RestState(411, R.string.password_not_same)
            }

        } else if (view == mBinding.etCode) {
            if (!hasFocus && mBinding.etCode.text.isNullOrEmpty()) {
                // An empty code shows only a tip on focus loss, while the submit button already
                // stays disabled through checkConfirm.
                vm.mStateLiveData.value = RestState(410, R.string.empty_verify_code)
            }

        }

        // Every focus change ends by re-evaluating the buttons, except for the early returns
        // above, which call checkConfirm themselves.
        checkConfirm()

    }

    /**
     * This shows the tip label. A null resource leaves its previous text in place.
     */
    fun TextView.updateTipTvShow(stringRes: Int?) {
        this.visibility = View.VISIBLE
        stringRes?.let { this.setText(it) }
    }

    /**
     * This supplies the binding that BasicActivity exposes as mBinding, which every method above
     * reads.
     */
    override fun getViewBinding(): ActivityForgetPswBinding =
        ActivityForgetPswBinding.inflate(layoutInflater)


}
