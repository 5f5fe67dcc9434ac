/*
 * Moves ItemPlyAdapter's selection to the tapped index, redraws the previous and new cards, and
 * forwards the tap to the adapter's itemClick.
 */
package com.brisator.vpn.adapter

import android.view.View
import com.brisator.vpn.bean.SkuBean

/**
 * itemClick
 */
class ItemPlyAdapterItemClick(private val adapter: ItemPlyAdapter) :
    Function3<View?, SkuBean?, Int, Unit> {
    override fun invoke(view: View?, skuBean: SkuBean?, pos: Int) {
        //选中
        val pre = adapter.mSelectPosition
        adapter.mSelectPosition = pos
        adapter.notifyItemChanged(pre)
        adapter.notifyItemChanged(adapter.mSelectPosition)
        adapter.itemClick.invoke(pos, skuBean)


    }
}
