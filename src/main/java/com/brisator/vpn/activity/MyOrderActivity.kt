/*
 * Shows the signed-in user's orders in a list under a note whose embedded account domain opens a
 * web page. `initView` first builds the note and its span, then shows the loading state and starts
 * a coroutine. That coroutine requests the order list with the current timestamp and a sign
 * computed from it. On success with at least one order, the rows are appended to `list`, the list
 * view replaces the empty views, and the adapter is told to redraw. On error, the loading state is
 * cleared and the message is logged.
 */
package com.brisator.vpn.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.adapter.MyOrderAdapter
import com.brisator.vpn.bean.OrderBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityOrderBinding
import com.brisator.vpn.util.EncryptUtils
import com.brisator.vpn.util.LoginClickableSpan
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.view.MyDecoration
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch

class MyOrderActivity : BasicActivity<ActivityOrderBinding>() {
    /**
     * Built on first access, which happens in `initView`, using the `list` instance held at that
     * moment; later rows are added to that same instance.
     */
    private val adapter: MyOrderAdapter by lazy { MyOrderAdapter(this, list) }
    var list = ArrayList<OrderBean.OrderInfoBean>()

    override fun getViewBinding(): ActivityOrderBinding = ActivityOrderBinding.inflate(layoutInflater)
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setTranslucentStatus()
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.adapter = adapter
        val baseUrl =UserManager.userInfoStore.getString("account_url", Constants.ACCOUNT_COM)
        val domainName = (baseUrl ?: "").replace("https://","")
        val fullText = String.format(getString(R.string.click_access_hei), domainName)
        val spannableString = SpannableString(fullText)
        // If the domain text is not found in the formatted string, `range` is null and the `!!` on
        // the next line throws, ending `initView`.
        val range = Regex(domainName).find(fullText)?.range
        val startIndex = range!!.first
        // `range.last` is inclusive but `setSpan` takes an exclusive end, so a match at 10..14
        // becomes the span 10 until 15.
        val endIndex = range.last + 1

        val clickableSpan = object : LoginClickableSpan(this@MyOrderActivity) {
            override fun onClick(widget: View) {
                val intent = Intent(this@MyOrderActivity, WebActivity::class.java)
                // The URL is read again at click time rather than reusing `baseUrl`, with
                // `Constant.webParams` appended after it.
                intent.putExtra("WebActivityParamKey",(UserManager.userInfoStore.getString("account_url", Constants.ACCOUNT_COM) ?: "") +Constant.webParams)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_00FFC9)
            }
        }
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvNote.text = spannableString
        mBinding.tvNote.movementMethod = LinkMovementMethod.getInstance()
        mBinding.recycleView.addItemDecoration(MyDecoration(resources.getDimensionPixelOffset(R.dimen.dp_12)))
        showLoading()
        val currentTimeMillis = System.currentTimeMillis()
        // The sign is derived from the same timestamp string that is sent with the request, so
        // both must come from `currentTimeMillis`.
        val sign = EncryptUtils.getSign(currentTimeMillis.toString())
        mBinding.ivBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            val response = Api.with<VipApi>().getOrderList(UserManager.getToken(), "100273", Constant.language, currentTimeMillis.toString(), sign, "1000")
            response.success {
                hideLoading()
                // A null or empty result only hides the loading state and leaves the empty views
                // as the layout set them.
                if (null != it && it.data.size > 0) {
                    mBinding.recycleView.visibility = View.VISIBLE
                    mBinding.layEmpty.visibility = View.GONE
                    mBinding.tvNoContent.visibility = View.GONE
                    list.addAll(it.data)
                    adapter.notifyDataSetChanged()
                }
            }
            response.error { _, errorMsg ->
                hideLoading()
                Log.e("MyOrderActivity", "获取个人订单失败:" + errorMsg)
            }
        }
    }
}
