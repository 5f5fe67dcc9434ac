/*
 * Shows a short toast with the loadFailed string; it never suspends, and its callers launch it in
 * the activity's lifecycleScope.
 */
package com.brisator.vpn.activity

import android.widget.Toast
import com.brisator.vpn.R

internal class ShowToastAction(private val activity: SelectLineActivity) {
    suspend operator fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.loadFailed), Toast.LENGTH_SHORT)
            .show()
    }
}
