/*
 * Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx), which no
 * registry serves: the store queries and purchase handling GoogleBillingClient.kt calls, answered
 * by PlayStandIn. Before setup has finished every call answers SERVICE_DISCONNECTED.
 */
package com.android.billingclient.api

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class PurchaseHistoryRecord(val originalJson: String)

class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)

/**
 * These suspend functions never suspend and answer at once on the caller's thread, whereas the
 * real extensions wait for the client's asynchronous callback.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    if (!isReady) {
        ProductDetailsResult(zzbb.zzm, null)
    } else {
        ProductDetailsResult(zzbb.zzl, PlayStandIn.productDetails(params.products))
    }

suspend fun BillingClient.queryPurchasesAsync(productType: String): PurchasesResult =
    if (!isReady) {
        PurchasesResult(zzbb.zzm, emptyList())
    } else {
        PurchasesResult(zzbb.zzl, PlayStandIn.purchases(productType))
    }

/** The purchases owned now stand for the history: the stand-in keeps no other record. */
suspend fun BillingClient.queryPurchaseHistory(productType: String): PurchaseHistoryResult =
    if (!isReady) {
        PurchaseHistoryResult(zzbb.zzm, null)
    } else {
        PurchaseHistoryResult(zzbb.zzl, PlayStandIn.purchases(productType).map { PurchaseHistoryRecord(it.originalJson) })
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    if (!isReady) zzbb.zzm else zzbb.of(PlayStandIn.acknowledge(params.purchaseToken), "")

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    if (!isReady) {
        ConsumeResult(zzbb.zzm, null)
    } else {
        ConsumeResult(zzbb.of(PlayStandIn.consume(params.purchaseToken), ""), params.purchaseToken)
    }
