/*
 * Wraps a GoogleBillingClient in a coroutine API for connecting, loading product details,
 * consuming a purchase, listing purchases and running a payment. A payment starts in
 * requestPayment, which waits for a connection, claims paymentFlowState and calls executePayment.
 * executePayment builds the billing flow parameters and a launch Bundle straight from the billing
 * client's fields, then starts ProxyBillingActivity with the returned buy intent. When the launch
 * code is 200, requestPayment stays suspended on paymentContinuation until the purchase listener
 * given to GoogleBillingClient resumes it and resets the flag. connectionState caches the state
 * reported by the proxy, and the other suspending calls wait on it through checkConnectionState.
 */
package com.ellerix.base.icart

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.zzab
import com.android.billingclient.api.zzac
import com.android.billingclient.api.zzbb
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import com.ellerix.base.icart.base.ConnectionState
import com.ellerix.base.icart.base.ICartException
import com.ellerix.base.icart.base.IPlay
import com.ellerix.base.icart.base.PaymentResponse
import com.ellerix.base.icart.base.SkuDetails
import com.ellerix.base.icart.base.SkuInfo
import com.ellerix.base.icart.google.GoogleBillingClient

import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/**
 * context is captured only by the lazy proxy initializer, and context1 only by the lazy scope, so
 * neither is touched until that property is first read.
 */
class ICartClient(context: Context, context1: CoroutineContext) {
    /**
     * Built on first use with a purchase listener that ends the running payment flow: it resets
     * paymentFlowState and answers the suspended requestPayment call with either the purchase JSON
     * or the error's code.
     */
    val proxy: IPlay<*, *> by lazy {
        GoogleBillingClient(context) { purchase, it ->
            val flag = paymentFlowState.get()
            paymentFlowState.compareAndSet(flag, 0)
            // Only an active continuation is resumed, because resuming a finished continuation
            // again throws IllegalStateException; a null continuation means no requestPayment is
            // waiting, and the result is dropped.
            paymentContinuation?.takeIf { it.isActive }?.run {
                // If purchase and error are both null, neither branch matches and the waiting
                // caller stays suspended.
                when {
                    purchase != null -> {
                        // A successful purchase always reports 200, with the purchase's
                        // originalJson as the payload and no exception.
                        resume(PaymentResponse(200, purchase.originalJson, null))
                    }
                    it != null -> {
                        // Here it is the listener's error argument, not the continuation; its code
                        // becomes the response code and the error travels with it.
                        resume(PaymentResponse(it.code, null, it))
                    }
                }
            }
        }
    }

    @Volatile
    var connectionState: ConnectionState = ConnectionState.CLOSED

    /**
     * Created lazily from context1; checkConnectionState uses it to launch its waiting job on
     * Dispatchers.IO.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(context1) }

    /**
     * Set by requestPayment when the launch succeeds and read by the proxy listener; it keeps the
     * last continuation after it has been resumed, and the isActive check in the listener keeps
     * that one from being resumed twice.
     */
    private var paymentContinuation: CancellableContinuation<PaymentResponse?>? = null

    // 0 while idle, 2 while a payment flow is running
    private val paymentFlowState = AtomicInteger(0)

    // Resumes with true once connected, or with false when the timeout has run out
    private suspend fun checkConnectionState(timeout: Long = 5000L): Boolean =
        suspendCancellableCoroutine { continuation ->
            scope.launch(Dispatchers.IO) {
                // When connectionState is already CONNECTED, connection calls back at once with
                // the cached state, so the continuation resumes with true without any waiting.
                connection {
                    if (it == ConnectionState.CONNECTED && continuation.isActive) {
                        continuation.resume(true)
                    }
                }
                // Polls in one-second steps instead of measuring clock time; for example, a
                // timeout of 2500 runs the loop while time is 0, 1000 and 2000, which gives three
                // delays, about three seconds, before false is returned.
                var time = 0L
                while (continuation.isActive && time < timeout) {
                    time += 1000L
                    delay(1000L)
                }
                // Checked again because the connection callback may already have resumed the
                // continuation with true while the last delay ran.
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        }

    /**
     * Asks the proxy to connect only when the cached state is CLOSED; any other state is reported
     * back once from the cache. A caller that arrives while the state is CONNECTING therefore
     * hears CONNECTING and nothing more from this call, so checkConnectionState ends with false
     * after its timeout.
     */
    suspend fun connection(function: ((ConnectionState) -> Unit)?) {
        when (connectionState) {
            ConnectionState.CLOSED -> {
                // Every state the proxy reports is stored in connectionState before the callback
                // runs, so the callback and later calls see the same value.
                proxy.connection {
                    connectionState = it
                    when (it) {
                        ConnectionState.CONNECTING -> {
                            function?.invoke(ConnectionState.CONNECTING)
                        }
                        ConnectionState.CONNECTED -> {
                            function?.invoke(ConnectionState.CONNECTED)
                        }
                        ConnectionState.CLOSED -> {
                            function?.invoke(ConnectionState.CLOSED)
                        }
                    }
                }
            }
            else -> {
                // CONNECTED or CONNECTING is passed straight to the caller without calling the
                // proxy again.
                function?.invoke(connectionState)
            }
        }
    }

    /**
     * The lazy initializer always builds a GoogleBillingClient, so the first branch is the one
     * taken, and its launch code is returned; 503 comes from the else branch.
     */
    suspend fun executePayment(activity: Activity, skuInfo: SkuInfo, params: String?) = when (proxy) {
        is GoogleBillingClient -> {
            // The cast is needed because proxy is typed as IPlay<*, *>, and the delegated getter
            // does not allow a smart cast.
            executePayment(proxy as GoogleBillingClient, activity, skuInfo)
        }
        else -> {
            503
        }
    }

    /**
     * Waits up to the default five seconds for a connection and returns 504 if it is still not
     * CONNECTED; otherwise it passes on the code returned by the client's expendInvoice.
     */
    suspend fun expendInvoice(invoice: JSONObject): Int {
        return if (!checkConnectionState()) {
            504
        } else {
            (proxy as GoogleBillingClient).expendInvoice(
                Purchase(
                    invoice.toString(),
                    invoice.toString()
                )
            )
        }
    }

    /**
     * Does not wait for a connection, unlike the other calls; it returns the first loaded entry,
     * or null when the result list is empty.
     */
    suspend fun loadSkuPrepaid(skuList: List<SkuInfo>): SkuDetails<ProductDetails>? {
        return (proxy as GoogleBillingClient?)?.loadSkuPrepaid(skuList)?.getOrNull(0)
    }

    /**
     * Returns an empty list when not connected, so callers cannot tell a failed connection from
     * having no purchases; false is passed to the proxy as the second argument unchanged.
     */
    suspend fun requestInvoice(skuType: Int) =
        if (!checkConnectionState()) {
            ArrayList()
        } else {
            proxy.requestInvoice(skuType, false)
        }

    /**
     * Order matters: the connection is checked before the flag is claimed, and the compare-and-set
     * from 0 to 2 lets only one caller launch a flow, while any concurrent caller gets 510 without
     * launching.
     */
    suspend fun requestPayment(activity: Activity, skuInfo: SkuInfo, params: String?) =
        (if (!checkConnectionState()) 504 else {
            if (paymentFlowState.compareAndSet(0, 2)) {
                executePayment(activity, skuInfo, params)
            } else {
                510
            }
        }).let {
            // Every result code, success included, is logged at error level under the ICartClient
            // tag.
            Log.e("ICartClient", "resultCode:${it}")
            // A launch code of 200 means the purchase screen was started, so the call suspends
            // until the proxy listener resumes it with the outcome; any other code is returned at
            // once.
            if (it == 200) {
                // If the calling coroutine is cancelled while waiting here, this throws
                // CancellationException and the flag stays at 2 until the listener runs.
                suspendCancellableCoroutine<PaymentResponse?> { continuation ->
                    paymentContinuation = continuation
                }
            } else {
                // Any code other than 200 puts the flag back to 0, so a later requestPayment can
                // try again.
                val flag = paymentFlowState.get()
                paymentFlowState.compareAndSet(flag, 0)
                // A failure response carries an empty payload and an ICartException built from the
                // same code.
                PaymentResponse(it, "", ICartException(it))
            }
        }

    // Builds the billing flow parameters for the product and launches the purchase screen
    suspend fun executePayment(
        googleBillingClient: GoogleBillingClient,
        activity: Activity,
        skuInfo: SkuInfo
    ): Int {
        // Details are loaded for just this one SkuInfo; if nothing comes back, 502 is returned
        // before any billing parameters are built.
        val prepaidSkuDetails = googleBillingClient.loadSkuPrepaid(mutableListOf(skuInfo))
        val skuDetail = (prepaidSkuDetails.firstOrNull()
            ?: return 502).details as ProductDetails
        // The builder's fields are written directly: zza receives the loaded ProductDetails and
        // zzb receives an offer value, and then the ProductDetailsParams constructor reads them
        // from the builder.
        return BillingFlowParams.ProductDetailsParams.Builder().let {
            val builder = it
            builder.zza = skuDetail
            val oneTimePurchaseOfferDetails: ProductDetails.OneTimePurchaseOfferDetails? =
                skuDetail.oneTimePurchaseOfferDetails
            if (oneTimePurchaseOfferDetails != null) {
                builder.zzb = oneTimePurchaseOfferDetails.zzd
            }
            builder.zzb = ""
            zzm.zzc(builder.zza, "ProductDetails is required for constructing ProductDetailsParams.")
            zzm.zzc(builder.zzb, "offerToken is required for constructing ProductDetailsParams.")
            BillingFlowParams.ProductDetailsParams(builder)
        }.let {
            // The list is built from a singleton, so it always holds one item and the empty check
            // never throws here.
            val singletonList = Collections.singletonList(it)
            val productDetailsParamsList = ArrayList(singletonList)
            val isNotEmpty = productDetailsParamsList.isNotEmpty()
            if (!isNotEmpty) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            val firstProductDetailsParams: BillingFlowParams.ProductDetailsParams =
                productDetailsParamsList[0]
            // With one item the loop runs only for index 0, and the product type check needs i !=
            // 0, so it cannot throw; it only matters for longer lists.
            for (i in 0 until productDetailsParamsList.size) {
                val productDetailsParams: BillingFlowParams.ProductDetailsParams? = productDetailsParamsList[i]
                if (productDetailsParams == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0 && productDetailsParams.zza.zzd != firstProductDetailsParams.zza.zzd && productDetailsParams.zza.zzd != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
            // Each item's package name is compared with the first item's name, unless either type
            // is play_pass_subs; with one item it is compared with itself.
            val packageName: String = firstProductDetailsParams.zza.zza()
            for (productDetailsParams in productDetailsParamsList) {
                if (firstProductDetailsParams.zza.zzd != "play_pass_subs" && productDetailsParams.zza.zzd != "play_pass_subs" && packageName != productDetailsParams.zza.zza()) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
            val billingFlowParams = BillingFlowParams()
            // zza becomes true only when the first product's zza() package name is non-empty; a
            // true value later sends the launch to the extra-params branch on clients whose zzk is
            // false.
            billingFlowParams.zza = isNotEmpty && !productDetailsParamsList[0].zza.zza().isEmpty()
            billingFlowParams.zzb = null
            billingFlowParams.zzc = null
            // TextUtils.isEmpty(null) returns true, so hasOldPurchase is !(true && true) = false
            // and hasExternalTransactionId is false, and the exception below is never thrown.
            val hasOldPurchase: Boolean = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasExternalTransactionId: Boolean = !TextUtils.isEmpty(null)
            if (hasOldPurchase && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            // A SubscriptionUpdateParams with zza null and zzb 0 is attached, and that 0 is one of
            // the values the extra-params check below compares with.
            BillingFlowParams.SubscriptionUpdateParams().let {
                it.zza = null
                it.zzb = 0
                it
            }.let {
                billingFlowParams.zzd = it
                // zzf is set to an empty list, so the skuDetailsList copy taken below is empty and
                // every branch that needs more than zero SkuDetails is skipped.
                billingFlowParams.zzf = ArrayList()
                billingFlowParams.zzg = false
                billingFlowParams.zze = zzu.zzk(productDetailsParamsList)
                // launchResult is picked from a chain of checks; each failed check passes its zzbb
                // result to billingClient.zzG and uses that same result, so only one path reaches
                // the actual launch.
                val billingClient = googleBillingClient.billingClient
                val launchResult: BillingResult =
                    if (!billingClient.isReady()) {
                        val billingResult =
                            zzbb.zzm
                        billingClient.zzG(billingResult)
                        billingResult
                    } else {
                        val skuDetailsList = ArrayList(billingFlowParams.zzf)
                        val productParamsList = billingFlowParams.zze
                        val skuDetails =
                            zzz.zza(skuDetailsList, null) as com.android.billingclient.api.SkuDetails?
                        val productDetailsParams =
                            zzz.zza(productParamsList, null) as BillingFlowParams.ProductDetailsParams
                        if (skuDetails != null) {
                            throw NullPointerException()
                        }
                        // productId comes from zzc and productType from zzd; both are handed to
                        // the zzab or zzac task and productType is tested against subs.
                        val productDetails: ProductDetails = productDetailsParams.zza
                        val productId: String = productDetails.zzc
                        val productType: String = productDetails.zzd
                        // A subs product is refused when the client's zzh flag is false, and this
                        // is logged with zzb.zzo before the zzbb.zzo result is used.
                        if (productType == "subs" && !billingClient.zzh) {
                            zzb.zzo(
                                "BillingClient",
                                "Current client doesn't support subscriptions."
                            )
                            val billingResult2 =
                                zzbb.zzo
                            billingClient.zzG(billingResult2)
                            billingResult2
                        } else {
                            // This branch is taken when any of zzb, zzc, a non-zero zzd.zzb, zza
                            // or zzg is set and the client's zzk is false. With the values
                            // assigned above, only zza can be set, which happens when the package
                            // name is non-empty.
                            if (!(billingFlowParams.zzb == null && billingFlowParams.zzc == null
                                        && billingFlowParams.zzd.zzb == 0 && !billingFlowParams.zza
                                        && !billingFlowParams.zzg) && !billingClient.zzk
                            ) {
                                zzb.zzo(
                                    "BillingClient",
                                    "Current client doesn't support extra params for buy intent."
                                )
                                val billingResult4 =
                                    zzbb.zzh
                                billingClient.zzG(billingResult4)
                                billingResult4
                            } else {
                                // skuDetailsList is empty here, so this multi-item check cannot
                                // trigger.
                                if (skuDetailsList.size > 1 && !billingClient.zzr) {
                                    zzb.zzo(
                                        "BillingClient",
                                        "Current client doesn't support multi-item purchases."
                                    )
                                    val billingResult5 =
                                        zzbb.zzt
                                    billingClient.zzG(billingResult5)
                                    billingResult5
                                } else {
                                    // productParamsList comes from the one-item list built above,
                                    // so the launch is refused with zzbb.zzv whenever the client's
                                    // zzs flag is false.
                                    if (!productParamsList.isEmpty() && !billingClient.zzs) {
                                        zzb.zzo(
                                            "BillingClient",
                                            "Current client doesn't support purchases with ProductDetails."
                                        )
                                        val billingResult6 =
                                            zzbb.zzv
                                        billingClient.zzG(billingResult6)
                                        billingResult6
                                    } else {
                                        val future: Future<*>
                                        // When zzk is set, a Bundle of launch options is built and
                                        // sent with the zzab task; otherwise the zzac task gets
                                        // only the product id and type.
                                        if (billingClient.zzk) {
                                            val bundle: Bundle =
                                                zzb.zzf(
                                                    billingFlowParams,
                                                    billingClient.zzm,
                                                    billingClient.zzt,
                                                    billingClient.zzu,
                                                    billingClient.zzb_2
                                                )
                                            // Set to true only when skuPackageName is written to
                                            // the bundle, and it then lets the request type become
                                            // 15.
                                            var hasPackageName = false
                                            // zzf was set to an empty list above, so it is the
                                            // else branch, which works from productParamsList,
                                            // that runs.
                                            if (!skuDetailsList.isEmpty()) {
                                                val skuDetailsTokens: ArrayList<String> =
                                                    ArrayList()
                                                ArrayList<String>()
                                                ArrayList<String>()
                                                ArrayList<String>()
                                                ArrayList<String>()
                                                val iterator = skuDetailsList.iterator()
                                                if (iterator.hasNext()) {
                                                    Objects.requireNonNull(iterator.next())
                                                    throw NullPointerException()
                                                }
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList(
                                                        "skuDetailsTokens",
                                                        skuDetailsTokens
                                                    )
                                                }
                                                if (skuDetailsList.size > 1) {
                                                    val additionalSkus: ArrayList<String> =
                                                        ArrayList(skuDetailsList.size - 1)
                                                    val additionalSkuTypes: ArrayList<String> =
                                                        ArrayList(skuDetailsList.size - 1)
                                                    val index = 1
                                                    if (index < skuDetailsList.size) {
                                                        Objects.requireNonNull(skuDetailsList[index])
                                                        throw NullPointerException()
                                                    }
                                                    bundle.putStringArrayList(
                                                        "additionalSkus",
                                                        additionalSkus
                                                    )
                                                    bundle.putStringArrayList(
                                                        "additionalSkuTypes",
                                                        additionalSkuTypes
                                                    )
                                                }
                                            } else {
                                                // Capacity is size - 1 because the first product
                                                // goes into the main request and only the later ones
                                                // count as additional.
                                                val additionalSkus: ArrayList<String> =
                                                    ArrayList(productParamsList.size - 1)
                                                val additionalSkuTypes: ArrayList<String> =
                                                    ArrayList(productParamsList.size - 1)
                                                val skuDetailsTokens: ArrayList<String> =
                                                    ArrayList()
                                                val offerTokens: ArrayList<String> =
                                                    ArrayList()
                                                var index = 0
                                                // For each params entry, a non-empty zzh token is
                                                // added to skuDetailsTokens and zzb is always added
                                                // to offerTokens; entries after index 0 also add
                                                // their zzc id and zzd type. With the single product
                                                // used here, offerTokens holds one value and both
                                                // additional lists stay empty.
                                                while (index < productParamsList.size) {
                                                    val params: BillingFlowParams.ProductDetailsParams =
                                                        productParamsList.get(index) as BillingFlowParams.ProductDetailsParams
                                                    val details: ProductDetails =
                                                        params.zza
                                                    val detailsToken: String = details.zzh
                                                    if (detailsToken.isNotEmpty()) {
                                                        skuDetailsTokens.add(detailsToken)
                                                    }
                                                    offerTokens.add(params.zzb)
                                                    if (index > 0) {
                                                        additionalSkus.add(
                                                            (productParamsList.get(
                                                                index
                                                            ) as BillingFlowParams.ProductDetailsParams).zza.zzc
                                                        )
                                                        additionalSkuTypes.add(
                                                            ((productParamsList.get(
                                                                index
                                                            ) as BillingFlowParams.ProductDetailsParams).zza.zzd
                                                            )
                                                        )
                                                    }
                                                    index++
                                                }
                                                // Always put in this branch, so the zzp check that
                                                // follows depends only on that client flag.
                                                bundle.putStringArrayList(
                                                    "SKU_OFFER_ID_TOKEN_LIST",
                                                    offerTokens
                                                )
                                                // Keys are added only when their lists have content,
                                                // so a product with an empty zzh token adds no
                                                // skuDetailsTokens entry.
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList(
                                                        "skuDetailsTokens",
                                                        skuDetailsTokens
                                                    )
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList(
                                                        "additionalSkus",
                                                        additionalSkus
                                                    )
                                                    bundle.putStringArrayList(
                                                        "additionalSkuTypes",
                                                        additionalSkuTypes
                                                    )
                                                }
                                            }
                                            // Returns the mapped code at once, without reaching
                                            // the final mapping at the end; the same
                                            // getCodeByGoogle call is used, so callers get codes
                                            // of the same kind.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.zzp) {
                                                val billingResult7 =
                                                    zzbb.zzu
                                                billingClient.zzG(billingResult7)
                                                return googleBillingClient.getCodeByGoogle(billingResult7.zza)
                                            }
                                            if (skuDetails != null) {
                                                throw NullPointerException()
                                            }
                                            // productDetailsParams is the single product entry, so
                                            // its zza() package name decides both skuPackageName
                                            // and hasPackageName.
                                            if (!TextUtils.isEmpty(
                                                    productDetailsParams.zza.zza()
                                                )
                                            ) {
                                                bundle.putString(
                                                    "skuPackageName",
                                                    productDetailsParams.zza.zza()
                                                )
                                                hasPackageName = true
                                            }
                                            // TextUtils.isEmpty(null) is true, so accountName is
                                            // never added.
                                            if (!TextUtils.isEmpty(
                                                    null
                                                )
                                            ) {
                                                bundle.putString(
                                                    "accountName",
                                                    null
                                                )
                                            }
                                            // A PROXY_PACKAGE extra on the calling activity's
                                            // intent is copied into the bundle together with that
                                            // package's versionName; a null intent is only logged,
                                            // and the launch still goes on.
                                            val intent: Intent? =
                                                activity.getIntent()
                                            if (intent == null) {
                                                zzb.zzo(
                                                    "BillingClient",
                                                    "Activity's intent is null."
                                                )
                                            } else if (!TextUtils.isEmpty(
                                                    intent.getStringExtra(
                                                        "PROXY_PACKAGE"
                                                    )
                                                )
                                            ) {
                                                val proxyPackage: String? =
                                                    intent.getStringExtra("PROXY_PACKAGE")
                                                bundle.putString("proxyPackage", proxyPackage)
                                                try {
                                                    // The non-empty check above means the extra is
                                                    // non-null when !! runs; the package lookup uses the
                                                    // package manager from billingClient.zze.
                                                    bundle.putString(
                                                        "proxyPackageVersion",
                                                        billingClient.zze.getPackageManager()
                                                            .getPackageInfo(
                                                                proxyPackage!!,
                                                                0
                                                            ).versionName
                                                    )
                                                } catch (e: PackageManager.NameNotFoundException) {
                                                    // A package that is not installed does not stop the
                                                    // launch; the text package not found is stored as
                                                    // its version instead.
                                                    bundle.putString(
                                                        "proxyPackageVersion",
                                                        "package not found"
                                                    )
                                                }
                                            }
                                            // The first matching flag decides: zzs with product
                                            // params gives 17, then zzq with a package name gives
                                            // 15, then zzm gives 9, and 6 otherwise. For example,
                                            // zzs false, zzq true and skuPackageName set gives 15.
                                            val requestType: Int =
                                                if (billingClient.zzs && !productParamsList.isEmpty()) {
                                                    17
                                                } else if (billingClient.zzq && hasPackageName) {
                                                    15
                                                } else if (billingClient.zzm) {
                                                    9
                                                } else {
                                                    6
                                                }
                                            // zzJ is given the task, 5000L, null and
                                            // billingClient.zzc, and returns a Future whose result
                                            // is read below.
                                            future = billingClient.zzJ(
                                                zzab(
                                                    billingClient,
                                                    requestType,
                                                    productId,
                                                    productType,
                                                    billingFlowParams,
                                                    bundle
                                                ), 5000L, null, billingClient.zzc
                                            )
                                        } else {
                                            future = billingClient.zzJ(
                                                zzac(billingClient, productId, productType),
                                                5000L,
                                                null,
                                                billingClient.zzc
                                            )
                                        }
                                        try {
                                            // Waits at most 5000 ms for the task's Bundle; the
                                            // cast assumes the task produces a Bundle, and any
                                            // failure falls to the catch blocks below.
                                            val bundle2: Bundle =
                                                future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                                            val responseCodeFromBundle: Int =
                                                zzb.zzb(bundle2, "BillingClient")
                                            val debugMessageFromBundle: String =
                                                zzb.zzk(bundle2, "BillingClient")
                                            // A non-zero value from zzb.zzb is wrapped with
                                            // zzb.zzk's text in a new BillingResult, which is
                                            // passed to zzG and used as the launch result.
                                            if (responseCodeFromBundle != 0) {
                                                zzb.zzo(
                                                    "BillingClient",
                                                    "Unable to buy item, Error response code: $responseCodeFromBundle"
                                                )
                                                val billingResult: BillingResult =
                                                    BillingResult()
                                                billingResult.zza = responseCodeFromBundle
                                                billingResult.zzb_2 = debugMessageFromBundle
                                                billingClient.zzG(billingResult)
                                                billingResult
                                            } else {
                                                // On zero, ProxyBillingActivity is started from the
                                                // caller's activity with the BUY_INTENT
                                                // PendingIntent from the returned bundle; the
                                                // purchase outcome is not returned here, since
                                                // requestPayment waits for the proxy listener.
                                                val intent2 = Intent(
                                                    activity,
                                                    ProxyBillingActivity::class.java
                                                )
                                                intent2.putExtra(
                                                    "BUY_INTENT",
                                                    bundle2.getParcelable<PendingIntent>("BUY_INTENT")
                                                )
                                                activity.startActivity(intent2)
                                                zzbb.zzl
                                            }
                                        } catch (e: TimeoutException) {
                                            zzb.zzp(
                                                "BillingClient",
                                                "Time out while launching billing flow. Try to reconnect",
                                                e
                                            )
                                            val billingResult: BillingResult =
                                                zzbb.zzn
                                            billingClient.zzG(billingResult)
                                            billingResult
                                        } catch (e: CancellationException) {
                                            zzb.zzp(
                                                "BillingClient",
                                                "Time out while launching billing flow. Try to reconnect",
                                                e
                                            )
                                            val billingResult: BillingResult =
                                                zzbb.zzn
                                            billingClient.zzG(billingResult)
                                            billingResult
                                        } catch (e: Exception) {
                                            zzb.zzp(
                                                "BillingClient",
                                                "Exception while launching billing flow. Try to reconnect",
                                                e
                                            )
                                            val billingResult: BillingResult =
                                                zzbb.zzm
                                            billingClient.zzG(billingResult)
                                            billingResult
                                        }
                                    }
                                }
                            }
                        }
                    }
                // Whichever result the chain chose, its zza code is mapped through
                // getCodeByGoogle, and requestPayment treats 200 as a started purchase screen.
                googleBillingClient.getCodeByGoogle(launchResult.zza)
            }
        }
    }
}
