/*
 * Version comparison, as a plain function and as a nullable String extension that forwards to it.
 */
package com.brisator.vpn.util

/**
 * Compares dotted version names part by part as numbers ("1.10.0" >= "1.9"); a missing or
 * non-numeric part counts as 0, and a null version is never greater or equal.
 */
fun greaterThanOrEqual(version: String?, other: String): Boolean {
    if (version == null) return false
    val a = version.split(".")
    val b = other.split(".")
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        // The first differing part decides the result. For "1.2" against "1.2.1", the third part
        // is 0 against 1, so the result is false.
        if (x != y) return x > y
    }
    return true
}

@JvmName("isGreaterThanOrEqual")
fun String?.greaterThanOrEqual(other: String): Boolean = greaterThanOrEqual(this, other)
