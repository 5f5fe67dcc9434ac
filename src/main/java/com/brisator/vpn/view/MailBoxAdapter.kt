/*
 * Adapter that lists mail address strings, one per row. Each row inflates ItemMailBoxNameBinding,
 * and its title shows the string that getItemBean returns for that row's position.
 */
package com.brisator.vpn.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brisator.vpn.adapter.BaseRecyclerViewAdapter
import com.brisator.vpn.databinding.ItemMailBoxNameBinding

class MailBoxAdapter(context: Context) : BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder>(context) {


    override fun onCreateVH(group: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemMailBoxNameBinding.inflate(LayoutInflater.from(group.context), group, false))

    override fun onBindDataForItem(holder: RecyclerView.ViewHolder, position: Int, list: List<String>) {
        // The cast holds because onCreateVH creates no other holder type. The list parameter goes
        // unused, since the text comes from getItemBean(position).
        holder as ViewHolder
        holder.binding.tvTitle.text = getItemBean(position)
    }


    inner class ViewHolder(val binding: ItemMailBoxNameBinding) : RecyclerView.ViewHolder(binding.root){

    }
}
