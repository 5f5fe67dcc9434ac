/*
 * Lists apps, with each row showing an icon, a name and a switch that mirrors the item's isSelect
 * flag. Toggling a switch writes the new state into the item and reports it to the listener's
 * checked, while row taps go through SelectAppClickHandler to its click. setClick must run before
 * any switch is toggled because listener is lateinit.
 */
package com.brisator.vpn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ellerix.vpncore.YLog
import com.brisator.vpn.R
import com.brisator.vpn.activity.SelectAppActivity
import com.brisator.vpn.model.AppInfoModel

class SelectAppAdapter constructor(context: Context, list: List<AppInfoModel>) :
    BaseRecyclerViewAdapter<AppInfoModel, RecyclerView.ViewHolder>(context, list) {
    lateinit var listener: SelectAppActivity.Listener
    override fun onCreateVH(parent: ViewGroup): RecyclerView.ViewHolder {
        return ListHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false)
        )
    }

    /** Sets [listener] for the switches and the row taps. */
    fun setClick(listener: SelectAppActivity.Listener) {
        this.listener = listener
        onItemClickListener = SelectAppClickHandler(listener)
    }

    override fun onBindDataForItem(holder: RecyclerView.ViewHolder, position: Int, list: List<AppInfoModel>) {
        val viewHolder = holder as ListHolder
        val item = list[position] as AppInfoModel?
        if (item != null) {
            // The old listener is cleared first because a recycled holder still carries the
            // previous item's listener, and setting isChecked below would otherwise fire it for
            // the wrong item.
            viewHolder.sw.setOnCheckedChangeListener(null)
            viewHolder.name.text = item.name
            Glide.with(mContext).load(item.drawable).into(viewHolder.icon)
            viewHolder.sw.isChecked = item.isSelect
            // The lambda captures this item, so a toggle updates the model the row currently shows
            // and the state survives rebinding.
            viewHolder.sw.setOnCheckedChangeListener { buttonView, isChecked ->
                YLog.e(isChecked)
                item.isSelect = isChecked
                listener.checked(item,isChecked)
            }
        }

    }

    inner class ListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)!!
        val sw: SwitchCompat = itemView.findViewById(R.id.sw)!!
        val icon: ImageView = itemView.findViewById(R.id.icon)!!
        val body: View = itemView.findViewById(R.id.body)!!
    }


}
