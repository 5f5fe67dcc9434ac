/*
 * Checks that SpUtils stores and reads back String, Int, Boolean, Long and Float values, and that
 * it returns the given default for a key that was never written.
 */
package com.ellerix.vpncore.common.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpUtilsTest {

    @Test
    fun eachTypeReadsBackAsStoredAndDefaultsWhenAbsent() {
        // SpUtils uses this static context, so it has to be set before the first call.
        SpUtils.mContext = RuntimeEnvironment.getApplication()

        // getParam's result is cast to the type of the default passed in.
        assertEquals("Other Area", SpUtils.getParam("save_name", "Other Area") as String)
        assertEquals(false, SpUtils.getParam("IS_AGREE_PRIVACY", false) as Boolean)

        SpUtils.setParam("save_name", "Japan")
        SpUtils.setParam("save_image", 42)
        SpUtils.setParam("IS_AGREE_PRIVACY", true)
        // Five billion is too large for an Int, so only a Long round trip keeps the value.
        SpUtils.setParam("long", 5_000_000_000L)
        SpUtils.setParam("float", 1.5f)

        assertEquals("Japan", SpUtils.getParam("save_name", "") as String)
        assertEquals(42, SpUtils.getParam("save_image", 0) as Int)
        assertEquals(true, SpUtils.getParam("IS_AGREE_PRIVACY", false) as Boolean)
        assertEquals(5_000_000_000L, SpUtils.getParam("long", 0L) as Long)
        assertEquals(1.5f, SpUtils.getParam("float", 0f) as Float)
    }
}
