/*
 * Keeps one persisted long, updatedAt, in the private "app" shared preferences file through a
 * store property delegate.
 */
package com.brisator.vpn.store

import android.content.Context

import com.ellerix.vpncore.common.store.SharedPreferenceProvider
import com.ellerix.vpncore.common.store.Store

class AppStore(context: Context) {
    private val store = Store(
        SharedPreferenceProvider(
            context.getSharedPreferences("app", Context.MODE_PRIVATE)
        )
    )

    var updatedAt by store.long()
}
