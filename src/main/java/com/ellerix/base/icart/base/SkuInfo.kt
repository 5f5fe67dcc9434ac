/*
 * Identifies a SKU to load by id and integer type.
 */
package com.ellerix.base.icart.base

data class SkuInfo(val skuId: String, val type: Int)
