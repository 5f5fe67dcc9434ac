/*
 * Shows plan cards and tracks one selected index, starting at 2. Each card shows the name, the
 * first buy option's actual price and a struck-through virtual price, a highlight when selected,
 * and a discount badge when license_id is "2". Every setListData call reports the current index
 * and its item through itemClick, so the caller learns the default pick without a tap.
 */
package com.brisator.vpn.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravorix.utils.utils.MyLog
import com.brisator.vpn.R
import com.brisator.vpn.bean.SkuBean
import com.brisator.vpn.databinding.ItemProductBinding

class ItemPlyAdapter(
    private val context: Context,
    val itemClick: (Int, SkuBean?) -> Unit

) : BaseRecyclerViewAdapter<SkuBean, RecyclerView.ViewHolder>(context) {

    /**
     * 默认选中下标2
     */
    var mSelectPosition = 2

    /**
     * 取当前选中的skuBean，下标越界时返回null
     */
    fun getSelectedItem(): SkuBean? {
        val itemCount = itemCount
        // With three or more items, index 2 is the third plan; with two or fewer it is out of
        // range and null comes back.
        return if (mSelectPosition in 0 until itemCount) {
            getItemBean(mSelectPosition)
        } else {
            null
        }
    }

    override fun onCreateVH(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindDataForItem(holder: RecyclerView.ViewHolder, position: Int, data: List<SkuBean>) {
            val holder : ViewHolder = holder as ViewHolder

            val skuBean = getItemBean(position)
            MyLog.d("ItemPlyAdapter", "skuBean name = ${skuBean.name}")
            holder.binding.tvPlanName.text = skuBean.name
            // A null or empty buy_list gives null here, leaving both price texts blank.
            val buyListBean = skuBean.buy_list?.getOrNull(0)
            holder.binding.tvActualPrice.text = buyListBean?.actual_price_text
            holder.binding.tvVirtualPrice.text = buyListBean?.virtual_price_text
            // The base onBindViewHolder sets its own click listener right after calling this
            // method, replacing this empty one.
            holder.itemView.setOnClickListener {
            }

            if (mSelectPosition == position) {
                holder.binding.lyItem.setBackgroundResource(R.drawable.plycard_selector)
            } else {
                holder.binding.lyItem.setBackgroundResource(R.drawable.plycard_normal)
            }
            if (skuBean.license_id == "2") {
                holder.binding.vDiscount.visibility = View.VISIBLE
                holder.binding.tvDiscount.visibility = View.VISIBLE
            } else {
                holder.binding.vDiscount.visibility = View.GONE
                holder.binding.tvDiscount.visibility = View.GONE
            }


    }

    override fun setListData(list: List<SkuBean>) {
        super.setListData(list)
        itemClick.invoke(mSelectPosition, getSelectedItem())
    }

    inner class ViewHolder(val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Done once per holder, since the flag stays on the reused view.
            binding.tvVirtualPrice.paintFlags =
                binding.tvVirtualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
