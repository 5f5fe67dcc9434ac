/*
 * Payment backend contract: report connection state by callback, then query invoices, load SKU
 * details and consume invoices.
 */
package com.ellerix.base.icart.base

import org.json.JSONObject

interface IPlay<Prepaid, Invoice> {

    fun connection(callback: (connectionState: ConnectionState) -> Unit): Any?

    suspend fun requestInvoice(inVoice: Int, effective: Boolean): List<JSONObject>?

    suspend fun loadSkuPrepaid(skuId: List<SkuInfo>): List<SkuDetails<Prepaid>>

    suspend fun expendInvoice(invoiceToken: Invoice?): Int

}
