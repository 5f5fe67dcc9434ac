/*
 * Reads an integer from a fastjson object by trying several keys in order. It falls back to a
 * default when no key is present, the value is null, or the value cannot be converted.
 */
package com.dravorix.utils.utils

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.ParserConfig
import com.alibaba.fastjson.util.TypeUtils

/**
 * Single-key form of the lookup below.
 */
fun getInt(jb: JSONObject, key: String, defaultValue: Int = 0): Int = getInt(jb, arrayOf(key), defaultValue)

fun getInt(jb: JSONObject, keys: Array<String>, defaultValue: Int): Int {
    return try {
        // The first key present wins, even if its value is null. A null or uncastable value gives
        // defaultValue. Example: keys ["count","num"] with {"num":"5"} gives 5.
        keys.firstOrNull { jb.containsKey(it) }?.run {
            TypeUtils.cast(jb[this], Int::class.javaObjectType, ParserConfig.getGlobalInstance()) as Int?
        } ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}
