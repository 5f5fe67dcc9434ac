/*
 * Shared date and time patterns, each a SimpleDateFormat using the default locale and time zone.
 */
package com.ut.publics.utils

import java.text.SimpleDateFormat

object TimeUtils {
    @JvmField
    val YMD_FORMAT = SimpleDateFormat("yyyy-MM-dd")
    @JvmField
    val YMD_HMS_FORMAT = SimpleDateFormat("yyyyMMddHHmmss")
    @JvmField
    val YMD_HM_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm")
    @JvmField
    val HM_FORMAT = SimpleDateFormat("HH:mm")
    @JvmField
    val MD_FORMAT = SimpleDateFormat("MM-dd")

}
