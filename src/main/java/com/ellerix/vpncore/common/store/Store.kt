/*
 * Turns preference entries into delegated properties. The property name is the key, so renaming a
 * property starts again from the default.
 */
package com.ellerix.vpncore.common.store

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Properties kept in a preferences file, each under its property name. */
class Store(private val provider: SharedPreferenceProvider) {
    fun long(defaultValue: Long = 0L): ReadWriteProperty<Any?, Long> {
        return object : ReadWriteProperty<Any?, Long> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
                return provider.sharedPreferences.getLong(property.name, defaultValue)
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
                // apply writes to disk later but updates the in-memory value at once, so the next
                // read already sees it.
                provider.sharedPreferences.edit().putLong(property.name, value).apply()
            }
        }
    }
}
