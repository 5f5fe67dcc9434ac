/*
 * Logging helper that filters by level, splits long messages into chunks, and can tag lines with
 * the caller's file, line and method taken from a fresh stack trace.
 */
package com.dravorix.utils.utils

import android.text.TextUtils
import android.util.Log

object MyLog {

    /**
     * show drops any level below this; Android levels run from VERBOSE 2 to ASSERT 7, so 8
     * suppresses all output.
     */
    var currentLevel: Int = 8

    fun getFileLineMethod(): String = fileLineMethod

    /**
     * Renames the getter on the JVM so it does not clash with getFileLineMethod above.
     */
    @get:JvmName("fileLineMethod")
    val fileLineMethod: String
        get() {
            val callStack = Throwable().stackTrace
            // Frame 0 is this getter and 1 the helper that read it, such as d, so 2 is the code
            // that called that helper.
            val stackTraceElement = callStack[2]
            return StringBuffer("BrisaTor")
                .append("[")
                .append(stackTraceElement.fileName)
                .append(" | ")
                .append(stackTraceElement.lineNumber)
                .append(" | ")
                .append(stackTraceElement.methodName)
                .append("]")
                .toString()
        }

    fun show(level: Int, tag: String, msg: String?) {
        if (currentLevel > level) {
            return
        }
        if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(tag)) {
            if (msg!!.length > 3000) {
                var start = 0
                val subLength = 3000
                // A 7000-character message logs as 0–3000, 3000–6000 and 6000–7000.
                while (start < msg.length) {
                    val end = Math.min(msg.length, (start + subLength))
                    showLog(level, tag, msg.substring(start, end))
                    start = (start + subLength)
                }
            } else {
                showLog(level, tag, msg)
            }
        }
    }

    private fun showLog(level: Int, tag: String, msg: String) {
        when (level) {
            Log.VERBOSE -> Log.v(tag, msg)
            Log.DEBUG -> Log.d(tag, msg)
            Log.INFO -> Log.i(tag, msg)
            Log.WARN -> Log.w(tag, msg)
            Log.ERROR -> Log.e(tag, msg)
            // ASSERT is rerouted as INFO with the location appended to the tag.
            Log.ASSERT -> show(Log.INFO, "$tag/${fileLineMethod}", " $msg")
            else -> {
            }
        }
    }

    fun d(tag: String, msg: String) {
        show(Log.DEBUG, tag + "/" + fileLineMethod, " " + msg)
    }

    fun e(tag: String, msg: String) {
        show(Log.ERROR, tag + "/" + fileLineMethod, " " + msg)
    }

    fun d(msg: String) {
        show(Log.DEBUG, fileLineMethod, "" + msg)
    }

}
