/*
 * Listener contract with two outcomes, agree and exit, for callers to implement.
 */
package com.brisator.vpn.dialog

interface CallBack {

    fun onAgree();

    fun onExit();

}
