/*
 * Credits the user remaining time for watching an ad, then refreshes the remaining-time display.
 */
package com.brisator.vpn.fragment

import com.ellerix.vpncore.util.UserManager

suspend fun HomePageFragment.addWatchAdTimeAndShow() {
    UserManager.addRemainTimeByWatchAd()
    showRemainTimeUi()
}
