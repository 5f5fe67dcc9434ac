/*
 * Holds one shared SimpleDateFormat in an English locale for the backend's date-time text.
 */
package com.ellerix.vpncore.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /** The backend's date-time text, e.g. 2024-05-01 13:45:00. */
    val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
}
