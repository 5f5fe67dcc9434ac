package kotlin

import java.util.Objects

/**
 * A [cause]'s exception is added to suppressed exceptions of this (target) exception.
 */
fun Throwable.addSuppressed(cause: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so that case is
    // skipped.
    if (cause === this) return
    (this as java.lang.Throwable).addSuppressed(cause)
}
/**
 * Throws an [IllegalArgumentException] with [message] if the [value] is false.
 */
fun checkArgument(value: Boolean, message: String) {
    if (!value) { throw IllegalArgumentException(message) }
}
/**
 * Throws a [NullPointerException] if [value] is null, otherwise returns it.
 */
fun <T> checkNotNull(value: T): T {
    Objects.requireNonNull(value, "Argument must not be null")
    return value
}

/**
 * Bits 30-31 hold the unit (B, KB, MB, GB), the lower 30 bits hold the amount.
 */
fun scaleTraffic(traffic: Long): Long {
    // Example: (2L shl 30) or 5 gives type 2 and amount 5, which scales to 5 * 1024 * 1024 =
    // 5242880.
    val type = (traffic ushr 30) and 0x3
    // Bits above 31 are ignored. (2^30 - 1) * 1024^3 stays below Long.MAX_VALUE.
    var res = traffic and 0x3FFFFFFF
    when (type) {
        0L -> {
            //Byte
        }
        1L -> {
            //KB
            res *= 1024
        }
        2L -> {
            //MB
            res *= 1024
            res *= 1024
        }
        3L -> {
            //GB
            res *= 1024
            res *= 1024
            res *= 1024
        }
        else -> throw IllegalArgumentException("invalid value type")
    }
    return res
}

fun trafficString(t: Long): String {
    // Thresholds are 100 * 1024^n. Whole units are truncated before dividing by 100, so 157286400
    // gives "1.50 MB/s".
    return if (t > 107374182400L) {
        String.format("%.2f GB/s", (t / 1024 / 1024 / 1024).toFloat() / 100)
    } else if (t > 104857600L) {
        String.format("%.2f MB/s", (t / 1024 / 1024).toFloat() / 100)
    } else if (t > 102400L) {
        String.format("%.2f KB/s", (t / 1024).toFloat() / 100)
    } else {
        "$t B/s"
    }
}
