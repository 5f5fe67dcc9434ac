/*
 * Runs an in-app purchase for the activities that extend this class. It creates a backend order,
 * starts the payment through a lazily built ICartClient, reads the device's purchase list back,
 * confirms the matching purchase with the backend and then consumes it through the client.
 * createOrder stores the order number in mCacheOrderId, and confirmation reuses it, so createOrder
 * must run first. Subclasses must set skuId and receive the result through onPaySuccessFul or
 * onPayFailed.
 */
package com.brisator.vpn.activity

import android.os.Bundle
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.dravorix.utils.utils.MyLog
import com.ellerix.base.icart.ICartClient
import com.ellerix.base.icart.base.ConnectionState
import com.ellerix.base.icart.base.SkuInfo
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.successICart
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.bean.ConfirmOrderBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.util.TrackUtil
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseICartActivity<VB: ViewBinding> : BasicActivity<VB>() {

    /**
     * Built on first access with a new MainScope context, so its coroutines are not tied to
     * lifecycleScope.
     */
    val mPayClient by lazy {
        ICartClient(this, MainScope().coroutineContext)
    }

    /**
     * Set from the backend's order_no, or to empty when the response has none, and sent as orderNo
     * at confirmation.
     */
    var mCacheOrderId = ""

    val connectionState: (ConnectionState) -> Unit = {
        when (it) {
            ConnectionState.CONNECTING -> MyLog.d("正在连接....")
            ConnectionState.CONNECTED -> MyLog.d("连接成功....")
            // Every disconnect starts a new connection attempt, so the client keeps reconnecting
            // for as long as it reports CLOSED.
            ConnectionState.CLOSED -> {
                MyLog.d("重新连接....")
                connection()
            }
            else -> {}
        }
    }

    /**
     * startPay reads this to choose which purchase to confirm. It stays null unless a subclass
     * assigns it, and then no purchase matches.
     */
    var skuId: String? = null

    /**
     * Calls connect on the IO dispatcher with connectionState as the callback, and that callback
     * calls back here whenever the client reports CLOSED.
     */
    fun connection() {
        lifecycleScope.launch(Dispatchers.IO) {
            mPayClient.connection(connectionState)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackUtil.getTrackInfo(this)
    }


    /**
     * Any response code other than 0 hides the loading view and shows the load-failure text. If
     * the client is not connected, the order is kept but only a reconnect starts, so payment waits
     * for another createOrder call.
     */
    protected fun createOrder(url:String, skuId:String, ucSignal: String , skuType: Int){
        lifecycleScope.launch {
            val res = (Api.with<VipApi>().createOrder(url = url, paymentId = "28",
                userEmail = UserManager.email, country = "", currency = "USD",
                language = "EN", skuId = skuId, source = Constant.fromSite, ucSignal = ucSignal))

            res.successICart {
                mCacheOrderId = it?.order_no ?: ""

                if (mPayClient.connectionState == ConnectionState.CONNECTED) {
                    lifecycleScope.launch(Dispatchers.Main) {

                        startPay(skuType, skuId)
                    }
                } else {
                    connection()
                }
            }

            if(res.code != 0){
                hideLoading()
                toast(getString(com.brisator.vpn.R.string.load_fail))

            }
        }
    }

    /**
     * Suspends while the payment request runs on IO. A code other than 200, or a null result,
     * reports failure.
     */
    private suspend fun startPay(skuType:Int, skuId: String ) {

        val res = withContext(Dispatchers.IO){
            mPayClient.requestPayment(
                this@BaseICartActivity,
                SkuInfo(skuId, skuType),
                "")
        }
       if (res?.code == 200) {
            if (mPayClient.connectionState == ConnectionState.CONNECTED) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showLoading()
                    // If requestInvoice returns a null list, confirmation is skipped and no
                    // failure is reported.
                    val orderList = withContext(Dispatchers.IO){
                        mPayClient.requestInvoice(skuType)
                    }
                    hideLoading()
                    // Confirm only the first unacknowledged purchase of the selected product
                    orderList?.forEach {

                        // Compares against the skuId property, not the skuId parameter. The cast
                        // throws if acknowledged is missing or is not a Boolean.
                        if (it["productId"] == this@BaseICartActivity.skuId && !(it["acknowledged"] as Boolean)) {
                            var subscriptionId = ""
                            var productId = ""

                            // A purchase with autoRenewing true is sent as subscriptionId and any
                            // other as productId. The unused field is sent empty.
                            if (it.has("autoRenewing") && it["autoRenewing"] == true) {
                                subscriptionId = it["productId"].toString()
                                MyLog.d("确认订单为订阅产品${subscriptionId}")
                            } else {
                                productId = it["productId"].toString()
                                MyLog.d("确认订单为消耗产品${productId}")
                            }

                            // The base comes from the stored icart_url value and defaults to
                            // empty, so a missing value leaves only the path.
                            val url = (UserManager.userInfoStore.getString("icart_url", "") ?: "") + "/api/v2/payment/confirm"

                            MyLog.d("checkOrder", "url = ${url}")
                            lifecycleScope.launch {

                                showLoading()
                                val res = Api.with<VipApi>().confirmOrder(
                                    url = url, orderNo = mCacheOrderId, email = UserManager.email,
                                    paymentType = "APP_googlepay", packageName = packageName, token = it["purchaseToken"].toString(),
                                    subscriptionId = subscriptionId, productId = productId
                                )

                                // Only status 1 leads to consuming the purchase. expendInvoice
                                // returning 200 reports success and any other code reports
                                // failure, and both callbacks run on the IO dispatcher.
                                res.successICart { bean ->
                                    if(bean != null && bean.status == 1){
                                        hideLoading()
                                        lifecycleScope.launch (Dispatchers.IO){
                                            val res = mPayClient.expendInvoice(it)
                                            if (res == 200) {
                                                onPaySuccessFul(bean)
                                            } else {
                                                onPayFailed()
                                            }
                                        }

                                    }else{
                                        onPayFailed()
                                    }
                                    Log.i("checkOrder", "checkOrder success:"+bean)
                                    hideLoading()
                                }

                                if(res.code != 0){
                                    Log.i("checkOrder", "checkOrder error:"+(res.msg ?: "")+ " i:"+res.code)
                                    hideLoading()
                                }
                            }
                        // Ends the outer Main coroutine after the first match, so each call
                        // confirms at most one purchase.
                        return@launch
                        }
                    }

                }
            } else {
                connection()
            }
        } else {
            onPayFailed()
            hideLoading()

        }
    }

    /**
     * Both hooks have empty bodies. Override them to react to the outcome.
     */
    open fun onPaySuccessFul(it: ConfirmOrderBean) {

    }

    open fun onPayFailed() {

    }
}
