/*
 * Formats a count of seconds as mm:ss, or as hh:mm:ss once it reaches an hour.
 */
package com.brisator.vpn.util

import java.text.SimpleDateFormat

object DateUtil {

    private val sdf = SimpleDateFormat()

    fun getFormatDuration2(second: Int): String = getFormatDuration2(second.toLong())

    fun getFormatDuration2(second: Long): String {
        if (second < 1) {
            return "00:00"
        }

        // For example, 3725 gives minute 62 and hour 1, which becomes "01:02:05". An input of 125
        // gives "02:05".
        val minute = second / 60
        val hour = minute / 60
        val minuteLeft = minute % 60
        val secondLeft = second % 60
        return if (hour != 0L) {
            String.format(
                "%02d:%02d:%02d",
                hour,
                minuteLeft,
                secondLeft
            )
        }else {
            String.format("%02d:%02d", minuteLeft, secondLeft)
        }
    }
}
