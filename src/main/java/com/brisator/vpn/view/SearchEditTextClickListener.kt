/*
 * Handles a tap on a row in SearchEditText's node list. It hides the list, passes the tapped
 * ProxyModel to the ItemClick, and then reports GONE to the field's visibility callback. It
 * implements the (View, ProxyModel, Int) function type, so it can be assigned directly as the
 * adapter's item click listener.
 */
package com.brisator.vpn.view

import android.util.Log
import android.view.View

import com.brisator.vpn.activity.SelectLineActivity
import com.brisator.vpn.model.ProxyModel

class SearchEditTextClickListener(
    private val searchEditText: SearchEditText,
    private val click: SelectLineActivity.ItemClick) : (View, ProxyModel, Int) -> Unit {

    override fun invoke(view: View, bean: ProxyModel, position: Int) {
        searchEditText.mLv?.visibility = View.GONE

        click.click(bean)

        searchEditText.mLvVisibilityCallBack?.invoke(View.GONE)
        Log.d("gong", "bean::$bean")
    }
}
