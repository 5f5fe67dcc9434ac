/*
 * Suspending HomePageFragment extension that forwards to showRemainTimeUi, so it needs a
 * coroutine.
 */
package com.brisator.vpn.fragment

suspend fun HomePageFragment.showRemainTime() {
    showRemainTimeUi()
}
