/*
 * Logs a marker line and then the broadcast's "vpnState" string extra, both at error level through
 * YLog, on every broadcast it receives.
 */
package com.brisator.vpn.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellerix.vpncore.YLog;
import com.ellerix.vpncore.common.config.Vpn;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        YLog.e(">>>>>>>>>>>>>>>>>>>>>>>>onReceive >>>>>>>>>>>>>>>>>>");
        YLog.e(intent.getStringExtra("vpnState"));
        Service service = Vpn.service;
    }
}
