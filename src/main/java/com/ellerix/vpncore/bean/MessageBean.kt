/*
 * Wraps an integer event type; the companion constants name the type codes this class defines.
 */
package com.ellerix.vpncore.bean

data class MessageBean(val type:Int){
    companion object{
        const val showTrialDialog = 0
        const val vpnServiceEnd = 1
        const val networkErrorDialog = 2
        const val vpnServiceStart = 3
        const val userLogout = 4
        const val disableEnterPage = 5
    }
}
