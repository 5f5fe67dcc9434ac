/*
 * Displays proxy nodes as rows showing a flag, a display name, a latency coloured by range, a
 * check mark for the selected node and a VIP badge. onCreateVH inflates node_item into a
 * ListHolder, and onBindDataForItem fills it from the ProxyModel at that position. A row counts as
 * selected when its showName equals the adapter's name. That name is first read from the saved
 * "save_name" preference and is later replaced by NodeClickHandler, which rebinds every row.
 */
package com.brisator.vpn.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.vpncore.common.util.SpUtils
import com.brisator.vpn.R
import com.brisator.vpn.activity.SelectLineActivity
import com.brisator.vpn.model.ProxyModel

class NodeAdapter(val context: Context, list: List<ProxyModel>) :
    BaseRecyclerViewAdapter<ProxyModel, RecyclerView.ViewHolder>(context, list) {
    /**
     * Holds the display name of the selected node. It starts as the stored "save_name" value, or
     * empty when nothing is stored, and binding treats an empty value as no selection.
     */
    var name: String? = SpUtils.getParam("save_name", "") as String?

    override fun onCreateVH(parent: ViewGroup): RecyclerView.ViewHolder {
        return ListHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.node_item, parent, false)
        )
    }

    /** Passes each tapped node to [listener]. */
    fun setClick(listener: SelectLineActivity.ItemClick) {
        // Wrapping the listener in NodeClickHandler lets each tap update this adapter's selection
        // and redraw the rows.
        onItemClickListener = NodeClickHandler(listener, this)
    }

    override fun onBindDataForItem(holder: RecyclerView.ViewHolder, position: Int, list: List<ProxyModel>) {
        val viewHolder = holder as ListHolder
        val item = list[position] as ProxyModel?
        if (item != null) {
            // An image of 0 means the node has no drawable resource, so the generic recommend icon
            // is shown instead.
            if (item.image != 0) {
                viewHolder.nationalFlag.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, item.image
                    )
                )
            } else {
                viewHolder.nationalFlag.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.recommend
                    )
                )
            }
            viewHolder.name.text = item.showName
            // Latency ranges: below 100 uses delay1 and green, 100 to 199 uses delay2 and amber,
            // and 200 or more uses delay3 and red. For example, a delay of 150 shows an amber "150
            // ms".
            if (item.delay < 100) {
                viewHolder.ivDelay.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.delay1
                    )
                )
                // The text is wrapped in a font tag and parsed by Html.fromHtml so the colour
                // applies to the latency text.
                viewHolder.delay.text = Html.fromHtml(
                    java.lang.String.format(
                        "<font color='#5BBC6B'>%s ms</font>", item.delay
                    )
                )
            } else if (item.delay < 200) {
                viewHolder.ivDelay.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.delay2
                    )
                )
                viewHolder.delay.text = Html.fromHtml(
                    java.lang.String.format(
                        "<font color='#F8C576'>%s ms</font>", item.delay
                    )
                )
            } else {
                viewHolder.ivDelay.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.delay3
                    )
                )
                viewHolder.delay.text = Html.fromHtml(
                    java.lang.String.format("<font color='red'>%s ms</font>", item.delay)
                )
            }
            // Nodes are matched by showName alone, so every node sharing the saved name gets the
            // check mark.
            if (name!!.isNotEmpty() && item.showName == name) { //如果保存名字不为空,且 名字相同 就代表选中了,显示对号
                viewHolder.selectState.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.selectd
                    )
                )
            } else {
                viewHolder.selectState.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.unselect
                    )
                )
            }
            // GONE, rather than INVISIBLE, means a hidden badge takes up no space in the row.
            if (item.isVip) {
                viewHolder.ivVip.visibility = View.VISIBLE
            } else {
                viewHolder.ivVip.visibility = View.GONE
            }
        }
    }

    /**
     * Views are looked up once per holder; a missing id in node_item throws when the holder is
     * created.
     */
    inner class ListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView
        val nationalFlag: ImageView
        val selectState: ImageView
        val delay: TextView
        val ivDelay: ImageView
        val ivVip: ImageView = itemView.findViewById(R.id.ivVip)!!

        init {
            name = itemView.findViewById(R.id.name)!!
            nationalFlag = itemView.findViewById(R.id.national_flag)!!
            selectState = itemView.findViewById(R.id.select_state)!!
            delay = itemView.findViewById(R.id.delay)!!
            ivDelay = itemView.findViewById(R.id.ivDelay)!!
        }
    }
}
