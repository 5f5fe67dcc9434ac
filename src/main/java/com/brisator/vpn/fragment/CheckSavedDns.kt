/*
 * Returns at once for a null DNS; otherwise reads the saved name preference, defaulting to "Other
 * Area".
 */
package com.brisator.vpn.fragment

import com.ellerix.vpncore.common.util.SpUtils

fun checkSavedDns(dns: String?) {
    if (dns == null) return
    val saveName = SpUtils.getParam("save_name", "Other Area") as String
}
