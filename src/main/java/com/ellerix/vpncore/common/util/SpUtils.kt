/*
 * Wraps one private preferences file in untyped set and get calls that dispatch on the runtime
 * type of the value. mContext must be assigned before first use, and the file is looked up on
 * every access.
 */
package com.ellerix.vpncore.common.util

import android.content.Context

/**
 * Key-value settings of the app in one private preferences file. A value is stored and read back
 * as the type of the value given (String, Int, Boolean, Float or Long).
 */
object SpUtils {
    private const val FILE_NAME = "share_data"

    lateinit var mContext: Context

    private val sp
        get() = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun setParam(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The stored value of [key], of the type of [defaultObject], or [defaultObject] when none is stored. */
    fun getParam(key: String, defaultObject: Any): Any {
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject) ?: defaultObject
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> sp.getString(key, defaultObject.toString()) ?: defaultObject
        }
    }
}
