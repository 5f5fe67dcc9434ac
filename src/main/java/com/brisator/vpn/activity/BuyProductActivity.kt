/*
 * Lists the purchasable plans and buys the one the user picked. initView calls connection() first,
 * then fills ItemPlyAdapter from getSkus. The adapter's click callback stores the tapped plan in
 * selectedSku, and buy reads that field, puts its id into the inherited skuId and calls
 * createOrder. The outcome comes back through onPaySuccessFul, which opens PaySuccessActivity with
 * the confirmed order, or through onPayFailed, which ends the loading state and shows a toast.
 */
package com.brisator.vpn.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.adapter.ItemPlyAdapter
import com.brisator.vpn.adapter.ItemPlyAdapterItemClick
import com.brisator.vpn.bean.ConfirmOrderBean
import com.brisator.vpn.bean.SkuBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityBuyProductBinding
import com.brisator.vpn.util.EncryptUtils
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch

/**
 * The plans from getSkus, of which the adapter selects index 2 by default. Buy creates the order
 * for the selected plan and pays it through BaseICartActivity.
 */
class BuyProductActivity : BaseICartActivity<ActivityBuyProductBinding>() {

    /**
     * Written only by the adapter's click callback. While it is null, buy returns without showing
     * loading or creating an order.
     */
    private var selectedSku: SkuBean? = null

    private val adapter by lazy {
        ItemPlyAdapter(this) { _, skuBean ->
            selectedSku = skuBean
        }
    }

    override fun getViewBinding(): ActivityBuyProductBinding =
        ActivityBuyProductBinding.inflate(layoutInflater)

    override fun initView() {
        // Connected early, because createOrder only reconnects when the client is not connected
        // yet and the purchase must then be started again.
        connection()
        mBinding.ivBack.setOnClickListener { finish() }
        adapter.onItemClickListener = ItemPlyAdapterItemClick(adapter)
        mBinding.rvProduct.layoutManager = LinearLayoutManager(this)
        mBinding.rvProduct.adapter = adapter
        mBinding.tvBuy.setOnClickListener { buy() }
        loadSkus()
    }

    private fun loadSkus() {
        showLoading()
        // The timestamp string is made once and then used both to compute the sign and as the sent
        // value, so the two always match.
        val currentTimeMillis = System.currentTimeMillis().toString()
        val sign = EncryptUtils.getSign(currentTimeMillis)
        lifecycleScope.launch {
            val response = Api.with<VipApi>().getSkus(
                UserManager.getToken(), currentTimeMillis, sign, "100273", Constant.language, "4"
            )
            // Loading is hidden before either branch runs, so it also ends when the request fails.
            hideLoading()
            response.success {
                // A null plan list is shown as an empty list.
                adapter.setListData(it ?: emptyList())
            }
            response.error { _, msg ->
                toast(msg)
            }
        }
    }

    /**
     * A plan that renews is bought as a subscription, any other as a one-time product (type 1).
     */
    private fun buy() {
        // Tapping Buy before any plan is chosen does nothing.
        val sku = selectedSku ?: return
        // startPay confirms only the purchase of the product held in skuId.
        skuId = sku.sku_id
        showLoading()
        // The payment path is appended to the base address stored under icart_url.
        val url = (UserManager.userInfoStore.getString("icart_url", "") ?: "") + "/api/v2/payment/create"
        createOrder(url, sku.sku_id, "", if (sku.isSubscribe) 2 else 1)
    }

    override fun onPaySuccessFul(it: ConfirmOrderBean) {
        // runOnUiThread lets the screen switch work on whatever thread the callback arrives.
        // finish removes the plan list, so Back from the success screen does not return to it.
        runOnUiThread {
            startActivity(Intent(this, PaySuccessActivity::class.java).putExtra("data", it))
            finish()
        }
    }

    // Also called on Dispatchers.IO (a purchase the store would not consume or acknowledge).
    override fun onPayFailed() {
        runOnUiThread {
            hideLoading()
            toast(getString(R.string.pay_failed))
        }
    }
}
