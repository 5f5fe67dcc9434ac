/*
 * Error carrying only a numeric code; message never changes, so equality and hashing come down to
 * the code, and two exceptions with the same code are equal.
 */
package com.ellerix.base.icart.base

class ICartException(val code: Int) : Exception() {

    override val message: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICartException) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return code.hashCode() * 31 + message.hashCode()
    }

    override fun toString(): String {
        return "ICartException(code=$code, message=$message)"
    }
}
