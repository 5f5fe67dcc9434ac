/*
 * Handles a NodeAdapter row tap: if the listener's click accepts the node, its showName becomes
 * the adapter's selection, and all rows are rebound either way.
 */
package com.brisator.vpn.adapter

import android.view.View

import com.brisator.vpn.activity.SelectLineActivity
import com.brisator.vpn.model.ProxyModel

class NodeClickHandler(private val listener: SelectLineActivity.ItemClick, private val adapter:NodeAdapter):(View, ProxyModel, Int) -> Unit {
    override fun invoke(view: View, proxyModel: ProxyModel, position: Int) {
        if (listener.click(proxyModel)){
            adapter.name = proxyModel.showName
        }
        adapter.notifyDataSetChanged()
    }

}
