/*
 * Wraps the Play Billing client behind the IPlay interface and turns its response codes into the
 * app's own integer codes through getCodeByGoogle. The constructor builds the client with a
 * purchase listener that passes each purchase, or an ICartException, to the supplied function.
 * connection starts the service at most once, guarded by needConnection, and reports state through
 * the latest stored callback. loadSkuPrepaid fetches product details, requestInvoice lists current
 * or past purchases as JSON, and expendInvoice acknowledges or consumes a finished purchase.
 */
package com.ellerix.base.icart.google

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.ellerix.base.icart.base.ConnectionState
import com.ellerix.base.icart.base.ICartException
import com.ellerix.base.icart.base.IPlay
import com.ellerix.base.icart.base.SkuDetails
import com.ellerix.base.icart.base.SkuInfo

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class GoogleBillingClient constructor(
    val context: Context,
    function: Function2<Purchase?, ICartException?, Unit>
) : IPlay<ProductDetails, Purchase> {

    var billingClient: BillingClient

    /**
     * Set from false to true by the first connection call and never reset in this class, so later
     * calls only swap the callback and do not reconnect, even after a disconnect.
     */
    val needConnection: AtomicBoolean = AtomicBoolean(false)
    /**
     * The listener reads this at event time, not at registration, so a later connection call also
     * receives events from the earlier startConnection.
     */
    val callback: AtomicReference<((state: ConnectionState) -> Unit)?> = AtomicReference()

    init {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult, list ->
                if (getCodeByGoogle(billingResult.responseCode) == 200 && list != null) {
                    list?.forEach {
                        function(it, null)
                    }
                } else {
                    function(null, ICartException(getCodeByGoogle(billingResult.responseCode)))
                }
            }.build()
    }


    /**
     * Receives Play response codes as the message what, posted from loadSkuPrepaid; only
     * FEATURE_NOT_SUPPORTED shows a long toast, and returning false leaves the message to the
     * handler's own handleMessage.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper()) {

        if (BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED == it.what) {

            Toast.makeText(context, "google play版本不支持,请升级!!", Toast.LENGTH_LONG).show()
        }
        false

    }

    override fun connection(callback_: (state: ConnectionState) -> Unit) {
        callback.set(callback_)
        Log.e("GoogleBillingClient", "connection - 1，needConnection:${needConnection.get()}")


        // Only the call that flips the flag from false starts the connection; concurrent or
        // repeated calls skip this block.
        if (needConnection.compareAndSet(false, true)) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    callback.get()?.invoke(ConnectionState.CLOSED)
                    Log.e(
                        "GoogleBillingClient",
                        "connection - 3，needConnection:${needConnection.get()}"
                    )
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e(
                        "GoogleBillingClient",
                        "connection - 2，needConnection:${needConnection.get()}"
                    )
                    // A non-OK setup result invokes no callback, so the caller hears nothing
                    // beyond CONNECTING.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        callback.get()?.invoke(ConnectionState.CONNECTED)
                        Log.e(
                            "GoogleBillingClient",
                            "onBillingSetupFinished: -5，needConnection:${needConnection.get()}"
                        )
                    }
                }
            })
            callback.get()?.invoke(ConnectionState.CONNECTING)
            Log.e("GoogleBillingClient", "connection:-4，needConnection:${needConnection.get()} ")
        }


    }


    /**
     * Null or pending purchases return 502 and an already acknowledged one returns 200, with no
     * billing call in either case; any other purchase is acknowledged or consumed and the mapped
     * result code is returned.
     */
    override suspend fun expendInvoice(invoiceToken: Purchase?): Int {
        if (invoiceToken == null) {
            return 502
        }

        if (invoiceToken?.purchaseState == Purchase.PurchaseState.PENDING) {
            return 502
        }
        // Parsed after the null and pending checks; malformed originalJson makes the JSONObject
        // constructor throw JSONException.
        val jsonObject = JSONObject(invoiceToken.originalJson)

        return if (invoiceToken?.isAcknowledged == true) {
            200
        } else {
            return when {
                // Only the key's presence is tested, so a purchase whose autoRenewing value is
                // false is still acknowledged rather than consumed.
                jsonObject.has("autoRenewing") -> {
                    val purchaseResult = withContext(Dispatchers.IO) {
                        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(invoiceToken.purchaseToken).build()

                        billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                    }
                    getCodeByGoogle(purchaseResult.responseCode)
                }
                else -> {
                    val params = ConsumeParams.newBuilder()
                        .setPurchaseToken(invoiceToken.purchaseToken)
                        .build()
                    // Unlike the acknowledge branch, this call is not moved to Dispatchers.IO and
                    // runs in the caller's context.
                    val consumeResult = billingClient.consumePurchase(params)
                    getCodeByGoogle(consumeResult.billingResult.responseCode)
                }
            }


        }

    }


    /**
     * Each SkuInfo becomes one product query, with its type from getProductType; results are keyed
     * by productId, and ids that Play does not return are simply absent.
     */
    override suspend fun loadSkuPrepaid(skuId: List<SkuInfo>): List<SkuDetails<ProductDetails>> {

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(skuId.map {
                QueryProductDetailsParams.Product.newBuilder().also { pro ->
                    pro.setProductId(it.skuId)
                        .setProductType(getProductType(it.type))
                }.build()
            })
            .build()

        val detailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams)
        }

        val skuDetails = mutableListOf<SkuDetails<ProductDetails>>()
        // A null productDetailsList leaves the result empty instead of failing.
        detailsResult.productDetailsList?.forEach {
            skuDetails.add(SkuDetails(it.productId, it))

        }


        Log.i("icart", "loadSkuPrepaid responseCode:${detailsResult.billingResult.responseCode}")
        Log.i("icart", "loadSkuPrepaid debugMessage:${detailsResult.billingResult.debugMessage}")

        Log.i("icart", "loadSkuPrepaid:${skuDetails}")

        // The raw Play code is posted even on success, so a FEATURE_NOT_SUPPORTED result triggers
        // the toast while an empty list is still returned.
        mainHandler.sendEmptyMessage(detailsResult.billingResult.responseCode)

        return skuDetails
    }


    /**
     * With historyShop false this returns currently owned purchases, otherwise purchase history
     * records; in both cases the response code is ignored, so failures look like an empty list.
     */
    override suspend fun requestInvoice(
        skuType: Int,
        historyShop: Boolean
    ): MutableList<JSONObject> {
        val jsonObjects = mutableListOf<JSONObject>()
        if (!historyShop) {
            val purchasesResult = billingClient.queryPurchasesAsync(getProductType(skuType))
            Log.i("icart", "requestInvoice :${purchasesResult.purchasesList}")
            purchasesResult.purchasesList.forEach {
                jsonObjects.add(JSONObject(it.originalJson))
            }

        } else {
            //历史查询
            val historyResult = billingClient.queryPurchaseHistory(getProductType(skuType))
            Log.i("icart", "requestInvoice :${historyResult.purchaseHistoryRecordList}")
            // A null history list yields an empty result.
            historyResult.purchaseHistoryRecordList?.forEach {
                jsonObjects.add(JSONObject(it.originalJson))
            }
        }

        Log.i("icart", "requestInvoice responseCode:${jsonObjects}")
        return jsonObjects
    }

    /**
     * Maps Play codes to the app's codes; for example USER_CANCELED gives 505, OK gives 200, and
     * any code not listed gives 500.
     */
    fun getCodeByGoogle(responseCode: Int): Int {

        return when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> 501
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> 503
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> 504
            BillingClient.BillingResponseCode.OK -> 200
            BillingClient.BillingResponseCode.USER_CANCELED -> 505
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> 506
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> 507
            else -> {
                500
            }
        }


    }

    /**
     * Only 1 maps to INAPP; every other value, including 0 or negatives, maps to SUBS.
     */
    fun getProductType(skuType: Int): String {
        return if (skuType == 1) {
            BillingClient.SkuType.INAPP
        } else {
            BillingClient.SkuType.SUBS
        }
    }


}
