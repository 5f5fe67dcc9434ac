/*
 * Stops the VPN by delegating directly to the fragment's stopVpn method.
 */
package com.brisator.vpn.fragment

fun HomePageFragment.stopVpnFromListener() {
    stopVpn()
}
