/*
 * Models the backend's envelope and offers callbacks that branch on its code, so callers pass one
 * lambda for success and another for failure.
 */
package com.ellerix.kidsguard.net

/**
 * The backend's answer: [code] tells the outcome, [msg] says why, [data] carries the result.
 * The account services answer 200 on success, the order services (iCart) 0.
 */
open class Response<T>(open val code: Int, open val msg: String?, open val data: T?) {
    override fun toString(): String = "Response(code=$code, msg=$msg, data=$data)"
}

/** The answer of the list services, such as the SKU list. */
class ListResponse<T>(
    override val code: Int,
    override val msg: String?,
    override val data: T?
) : Response<T>(code, msg, data)

/** Runs [block] with the data when the answer is a success (code 200). */
@Suppress("UNCHECKED_CAST")
inline fun <T> Response<T>.success(block: (T) -> Unit) {
    if (code == 200) block(data as T)
}

/** Runs [block] with the code and message when the answer is not a success (code 200). */
inline fun <T> Response<T>.error(block: (code: Int, msg: String) -> Unit) {
    // A null msg reaches block as the empty string, so block never sees null.
    if (code != 200) block(code, msg ?: "")
}

/** Runs [block] with the data when an order service answers success (code 0). */
inline fun <T> Response<T>.successICart(block: (T?) -> Unit) {
    // Only code 0 runs block here, and the data stays nullable; error checks against 200, so it
    // also fires on a code 0 answer.
    if (code == 0) block(data)
}

