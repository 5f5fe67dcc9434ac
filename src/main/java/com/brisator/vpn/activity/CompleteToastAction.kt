/*
 * Shows a short toast with the clash_success string; run is declared suspend but calls nothing
 * that suspends.
 */
package com.brisator.vpn.activity

import android.widget.Toast
import com.brisator.vpn.R

class CompleteToastAction(private val activity: SelectLineActivity) {

    suspend fun run() {

       Toast.makeText(
            activity,
            activity.getString(R.string.clash_success),
            Toast.LENGTH_SHORT
        ).show()
    }

}
