/*
 * Selector group read by Gson, pairing its "now" and type strings with a mutable list of
 * ProxyModel entries.
 */
package com.brisator.vpn.model

import com.google.gson.annotations.SerializedName

data class SelectorModel(
    @SerializedName("now")
    val now: String,
    @SerializedName("proxies")
    val proxies: ArrayList<ProxyModel>,
    @SerializedName("type")
    val type: String
)
