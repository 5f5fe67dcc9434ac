/*
 * Speed values pack a unit index at bit 30 and above and an amount in hundredths below it.
 * scaleTraffic and trafficString turn such a value into text that splits into a number and a unit.
 * The second test checks that the stdlib's use and suppressedExceptions keep working.
 */
package com.ellerix.vpncore

import java.io.Closeable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** kotlin/ExceptionsKt.kt: the speed text and the stdlib's own functions of the same package. */
class ExceptionsKtTest {

    @Test
    fun scaledTrafficGivesTheNumberAndUnitThatShowSpeedSplits() {
        // Unit bits 2 (MB) over 150: the core counts in hundredths.
        val text = trafficString(scaleTraffic((2L shl 30) or 150))
        assertEquals("1.50 MB/s", text)
        assertEquals(listOf("1.50", "MB/s"), text.split(" "))

        // Unit 1 is KB, so 2048 hundredths gives 20.48. Unit 3 is GB, so 300 gives 3.00.
        assertEquals("20.48 KB/s", trafficString(scaleTraffic((1L shl 30) or 2048)))
        assertEquals("3.00 GB/s", trafficString(scaleTraffic((3L shl 30) or 300)))
        // Unit 0 is bytes, and it prints with no decimals.
        assertEquals("500 B/s", trafficString(scaleTraffic(500)))
    }

    @Test
    fun theStdlibExceptionHelpersStillRun() {
        // use {} suppresses the close failure through the stdlib's addSuppressed, as coroutines do.
        val thrown = runCatching {
            Closeable { throw IOException("close") }.use { throw IllegalStateException("body") }
        }.exceptionOrNull()!!
        // The body's exception is the one thrown. The close failure comes with it as its single
        // suppressed exception.
        assertEquals(listOf("close"), thrown.suppressedExceptions.map { it.message })
        assertTrue(thrown.stackTraceToString().startsWith("java.lang.IllegalStateException: body"))
    }
}
