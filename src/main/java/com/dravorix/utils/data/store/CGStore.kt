/*
 * Thin wrapper over a private SharedPreferences file: reads go straight to the store, while writes
 * are collected on a chained CGEditor and saved only when async() is called.
 */
package com.dravorix.utils.data.store

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class CGStore {
    private val mSharedPreferences: SharedPreferences

    constructor(context: Context) {
        // The file is named "UserInfo".
        mSharedPreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
    }

    fun getString(key: String, defValue: String): String? {
        val str = mSharedPreferences.getString(key, defValue)
        // An empty stored string also falls back, so getString("k", "x") returns "x" whether k is
        // missing or stored empty.
        return if (!TextUtils.isEmpty(str)) str else defValue
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mSharedPreferences.getBoolean(key, defValue)
    }

    fun edit(): CGEditor {
        return CGEditor(mSharedPreferences)
    }

    class CGEditor {
        val editor: SharedPreferences.Editor

        constructor(mSharedPreferences: SharedPreferences) {
            editor = mSharedPreferences.edit()
        }

        fun putString(key: String, value: String?): CGEditor {
            editor.putString(key, value)
            return this
        }

        fun putBoolean(key: String, value: Boolean): CGEditor {
            editor.putBoolean(key, value)
            return this
        }

        /**
         * apply() updates memory at once and writes to disk in the background; an editor dropped
         * without this call saves nothing.
         */
        fun async() {
            editor.apply()
        }
    }


}
