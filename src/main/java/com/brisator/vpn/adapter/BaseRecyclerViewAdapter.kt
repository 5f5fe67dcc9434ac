/*
 * Base RecyclerView adapter that holds items in a mutable list whose size is the item count.
 * Subclasses supply holder creation and per-item binding, while this class reports row taps to the
 * optional onItemClickListener with the view, item and position.
 */
package com.brisator.vpn.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

@Suppress("PropertyName")
abstract class BaseRecyclerViewAdapter<T,VH:RecyclerView.ViewHolder>(protected val mContext: Context):
    RecyclerView.Adapter<VH>()
{
    var onItemClickListener :((view:View, bean: T, i:Int)-> Unit ) ?= null

    private val mLiveData: MutableLiveData<MutableList<T>> by lazy {
        MutableLiveData(mData)
    }

    protected var mData: MutableList<T> = mutableListOf()

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateVH(parent) as VH
    }

    protected abstract fun onCreateVH(parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun onBindDataForItem(holder: VH, position: Int, data: List<T>)

    constructor(context: Context, list: List<T>) : this(context) {
        // The given list is adopted, not copied, so setListData later mutates the caller's list.
        this.mData = list as MutableList<T>
        mLiveData.value = this.mData
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindDataForItem(holder, position, mData)
        // The listener is read at tap time, so one assigned after binding still fires.
        holder.itemView.setOnClickListener {
            onItemClickListener ?.let {
                it ( holder.itemView , mData[position]  ,position )
            }
        }
        // Returning true consumes long presses with no action.
        holder.itemView.setOnLongClickListener {
            true
        }
    }

    open fun setListData(list: List<T>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemBean(i: Int): T = mData[i]

    final override fun getItemCount(): Int = mData.size

}
