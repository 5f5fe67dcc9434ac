/*
 * Holds two Android helpers. The first rebuilds a list sent as a slice by fetching items page by
 * page from a binder, starting at an offset. The second starts the proxy service, choosing the
 * tunnel service when VPN is enabled in UiStore.
 */
package com.brisator.vpn.util

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.ellerix.vpncore.common.util.intent

import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.common.compat.startForegroundServiceCompat
import com.ellerix.vpncore.service.ClashService
import com.ellerix.vpncore.service.TunService

fun <T> createListFromParcelSlice(creator: Parcelable.Creator<T>, parcel: Parcel, sourceUid: Int): List<T> {
    val count = parcel.readInt()
    val binder = parcel.readStrongBinder()
    val mList = ArrayList<T>(count)
    var offset = 0
    // The loop ends when offset reaches count, a transaction fails, or a page comes back empty.
    // For example, count 5 delivered as 3 then 2 items ends at offset 5.
    while (offset < count) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInt(offset)
            data.writeInt(sourceUid)
            val status = binder.transact(10, data, reply, 0)
            if (!status) {
                break
            }

            val numReturned = reply.readInt()
            for (i in 0 until numReturned) {
                mList.add(creator.createFromParcel(reply))
            }

            offset += numReturned

            if (numReturned == 0) {
                break
            }
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    return mList
}

fun Context.startClashService(): Intent? {
    val uiStore = UiStore(this)
    val startTun = uiStore.enableVpn
    YLog.e("startTun = $startTun")
    if (startTun) {
        // A non-null intent means user consent is still needed. It is returned for the caller to
        // launch, and no service is started.
        val vpnRequest = VpnService.prepare(this)
        Log.d("Context", "startClashService: vpnRequest = $vpnRequest")
        if (vpnRequest != null) {
            return vpnRequest
        }
        startForegroundServiceCompat(TunService::class.intent)
    } else {
        startForegroundServiceCompat(ClashService::class.intent)
    }
    return null
}
