/*
 * Row-tap callback for SelectAppAdapter that forwards every tap to the listener's click, ignoring
 * the view, item and position.
 */
package com.brisator.vpn.adapter

import android.view.View

import com.brisator.vpn.activity.SelectAppActivity
import com.brisator.vpn.model.AppInfoModel

class SelectAppClickHandler (private val listener: SelectAppActivity.Listener):(View, AppInfoModel, Int) -> Unit {
    override fun invoke(view: View, item: AppInfoModel, position: Int) {
        listener.click()
    }
}
