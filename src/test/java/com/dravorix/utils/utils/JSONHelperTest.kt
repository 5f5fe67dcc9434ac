/*
 * Checks getInt from this package on a fastjson object. It casts the value of the first key in the
 * array that is present, so the string "600" gives 600. A null value, a string that cannot be cast
 * or an absent key gives the default, which is 0 when none is passed.
 */
package com.dravorix.utils.utils

import com.alibaba.fastjson.JSON
import org.junit.Assert.assertEquals
import org.junit.Test

/** addTime.json and the share config are read through getInt. */
class JSONHelperTest {

    @Test
    fun firstPresentKeyIsCastAndMissingOrBadGivesDefault() {
        val jb = JSON.parseObject("""{"add_time":"600","daily_time":null,"bad":"x","num":5}""")
        assertEquals(600, getInt(jb, arrayOf("add_time"), 0))
        // "count" is absent, so the next key, "num", gives 5.
        assertEquals(5, getInt(jb, arrayOf("count", "num"), 0))
        assertEquals(-1, getInt(jb, arrayOf("daily_time"), -1))
        assertEquals(-1, getInt(jb, arrayOf("bad"), -1))
        assertEquals(0, getInt(jb, "send_time"))
    }
}
