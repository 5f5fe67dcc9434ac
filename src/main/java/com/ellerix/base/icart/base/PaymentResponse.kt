/*
 * Result of a payment call: a code, optional message and optional exception.
 */
package com.ellerix.base.icart.base

data class PaymentResponse(val code: Int, val message: String?, val e: ICartException?)
