/*
 * Proxy entry read by Gson from the delay, name, subtitle, title and type JSON keys; delay and
 * name stay mutable so they can change after parsing.
 */
package com.brisator.vpn.model

import com.google.gson.annotations.SerializedName
import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.brisator.vpn.R

data class ProxyModel(
    @SerializedName("delay")
    var delay: Int,
    @SerializedName("name")
    var name: String,

    @IgnoreStringForObject
    var showName: String,

    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,


    var image:Int = R.mipmap.vpn_location_default,
    var isVip:Boolean = false
)
