/*
 * Collects app-wide values of the VPN core: config directories under the app's files, preference
 * keys, the trial length and the current node choice. The mutable fields are plain process-wide
 * state with no persistence.
 */
package com.ellerix.vpncore.config

import com.ellerix.vpncore.common.Global
import java.io.File

object Constants {
    /** The account site, used when the sign-in gave no account URL. */
    const val ACCOUNT_COM = "https://account.vendor.example"

    /** Where the core loads its config from: the chosen list's config.yaml is copied here. */
    val SAVE_INFO_PATH: String
        get() = dir("clash")

    /** Where the self (ordinary) nodes' config is fetched to. */
    val SAVE_INFO_PATH_SELF: String
        get() = dir("clash_self")

    /** Where the VIP nodes' config is fetched to. */
    val SAVE_INFO_PATH_VIP: String
        get() = dir("clash_vip")

    /** SpUtils keys of the last config URLs of the self and the VIP nodes. */
    const val SAVE_Self_URL_KEY = "SAVE_Self_URL_KEY"
    const val SAVE_VIP_URL_KEY = "SAVE_VIP_URL_KEY"

    /** Seconds of free use a user has when none are stored; addTime.json's daily_time replaces it. */
    var TRIAL_USE_TIME = 30 * 60

    /** Whether the VIP node list is offered too (remote config load_other_node). */
    var loadOtherNode = false

    /** The group and the proxy in it chosen last. */
    var selector = ""
    var name = ""

    /** Whether the VIP list is the one loaded. */
    var isSelectVipNode = false

    /** The directory [name] under the app's files, made if missing, with a trailing slash. */
    private fun dir(name: String): String {
        // Global.application must be set first. Every read of a path property calls mkdirs, so a
        // deleted directory is recreated.
        val dir = File(Global.application.filesDir, name)
        dir.mkdirs()
        // The trailing slash lets callers append a file name directly, as in SAVE_INFO_PATH +
        // "config.yaml".
        return dir.absolutePath + "/"
    }
}
