/*
 * Pairs a SKU id with backend-specific details, which may be null.
 */
package com.ellerix.base.icart.base

data class SkuDetails<T>(val skuId: String, val details: T?)
