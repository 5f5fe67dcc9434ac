/*
 * Checks that ElleRixTrack sends its install report to the Backend only once over two app starts.
 * The Backend is stopped in finally even if a report throws.
 */
package com.ellerix.track

import android.app.Application
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElleRixTrackTest {
    @Test
    fun theInstallReportIsSentOnce() = runBlocking {
        val backend = Backend().start()
        val outcomes = ArrayList<Int>()
        try {
            // Each pass makes a new ElleRixTrack, so only what the first report saved can tell the
            // second pass that the report was already sent.
            repeat(2) {
                // As TrackUtil.initTrack sets it up at every start of the app.
                ElleRixTrack(RuntimeEnvironment.getApplication()).apply {
                    gaCallBack = { code, _ -> outcomes.add(code) }
                    enableDebug = false
                    host = "https://account-api.service.example/"
                    productKey = "YOUR_PRODUCT_KEY"
                }.report()
            }
        } finally {
            backend.stop()
        }
        // The callback gets 0 for the first report and 1 for the second, and the backend recorded
        // only one request, so the second start sent nothing.
        assertEquals(listOf(0, 1), outcomes)
        assertEquals(1, backend.reports.size)
        // The default screen: 320 by 470 pixels at density 1.
        assertEquals("320*470", backend.reports[0]["screen_resolution"])
    }
}
