/*
 * Binds ProxyModel entries into rows that show an image, a name, a colour-coded delay and a
 * selection marker. onCreateVH inflates one ItemSubNodeBinding per row, and onBindDataForItem
 * fills that row from the entry at its position. A row counts as selected when its showName
 * matches name.
 */
package com.brisator.vpn.view

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.vpncore.common.util.SpUtils
import com.brisator.vpn.R
import com.brisator.vpn.adapter.BaseRecyclerViewAdapter
import com.brisator.vpn.databinding.ItemSubNodeBinding
import com.brisator.vpn.model.ProxyModel

class SubNodeAdapter(val context: Context): BaseRecyclerViewAdapter<ProxyModel, RecyclerView.ViewHolder>(context) {

    /**
     * Read once from SpUtils under save_name when the adapter is created, and empty by default. An
     * empty value selects no row, and a new value only affects rows bound after it is set.
     */
    var name = SpUtils.getParam("save_name", "") as String

    override fun onCreateVH(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemSubNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDataForItem(holder: RecyclerView.ViewHolder, position: Int, list: List<ProxyModel>) {
        // The cast holds because onCreateVH only creates this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val data = list[position] as ProxyModel?
        data?.let {
            viewHolder.binding.tvCountryName.text = it.showName
            // An image of 0 means there is no resource, so the default icon is shown instead.
            if (it.image != 0) {
                viewHolder.binding.ivCountry.setImageDrawable(ContextCompat.getDrawable(context, it.image))
            } else {
                viewHolder.binding.ivCountry.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.default_icon
                    )
                )
            }
            // Delay bands are below 100 green, 100 to 199 yellow, and 200 or more red. For
            // example, a delay of 150 gets the yellow dot and the text 150 ms in yellow.
            if (it.delay < 100) {
                viewHolder.binding.ivDelay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green))
                viewHolder.binding.tvDelay.text = Html.fromHtml("<font color='#5BBC6B'>" + it.delay + " ms</font>")
            } else if (it.delay < 200) {
                viewHolder.binding.ivDelay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_yellow))
                viewHolder.binding.tvDelay.text = Html.fromHtml("<font color='#F8C576'>" + it.delay + " ms</font>")
            } else {
                viewHolder.binding.ivDelay.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_red))
                viewHolder.binding.tvDelay.text = Html.fromHtml("<font color='red'>" + it.delay + " ms</font>")
            }
            if (name.isNotEmpty()&&it.showName == name){
                viewHolder.binding.ivSelectState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select))
            }else {
                viewHolder.binding.ivSelectState.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_unselect))
            }
        }
    }

    inner class ViewHolder(val binding: ItemSubNodeBinding) : RecyclerView.ViewHolder(binding.root)
}
