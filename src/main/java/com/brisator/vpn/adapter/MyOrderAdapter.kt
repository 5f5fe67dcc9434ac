/*
 * Lists orders, one row per OrderInfoBean, showing name, order number, a prefixed creation date,
 * amount with currency code, and a status label with icon. The date is parsed with DateUtils.sf
 * and reprinted as yyyy-MM-dd. The model's status text is replaced by one of three localized
 * labels, each with its own color and icon.
 */
package com.brisator.vpn.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.vpncore.util.DateUtils
import com.brisator.vpn.R
import com.brisator.vpn.bean.OrderBean
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class MyOrderAdapter(
    private val context: Context,
    var list: MutableList<OrderBean.OrderInfoBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_myorder, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderHolder: MyOrderAdapter.ViewHolder = holder as MyOrderAdapter.ViewHolder
        val model = list[position]
        Log.d("MyOrderAdapter", "onBindViewHolder: bean = $model")
        orderHolder.name.text = model.sku_name
        orderHolder.no.text = model.order_no
        val prefix = context.getString(R.string.comm_cnb)
        // A null created_at throws here.
        var createdAt: String = model.created_at
        // English locale keeps the output digits and layout fixed whatever the device locale is.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            createdAt = format.format(DateUtils.sf.parse(createdAt))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        orderHolder.date.text = prefix + createdAt
        // Every branch below overwrites this text and also sets the color and icon.
        orderHolder.status.text = model.order_status_text
        // No separator is added: 9.99 with USD shows as 9.99USD.
        orderHolder.price.text = "${model.amount}${model.currency_code}"
        // Exact, case-sensitive match: only "Success" and "Full Refund" get their own label, and
        // any other value shows as pending in green.
        if ((model.order_status_text) == "Success") {
            orderHolder.status.text = context.resources.getString(R.string.subscriptionSuccess)
            orderHolder.status.setTextColor(context.resources.getColor(R.color.green_08E563))
            orderHolder.ivStatus.setImageDrawable(context.getDrawable(R.drawable.success))
        } else if ((model.order_status_text) == "Full Refund") {
            orderHolder.status.setTextColor(context.resources.getColor(R.color.destructive))
            orderHolder.status.text = context.resources.getString(R.string.orderFullRefund)
            orderHolder.ivStatus.setImageDrawable(context.getDrawable(R.drawable.refund))
        } else {
            orderHolder.status.text = context.resources.getString(R.string.order_pending)
            orderHolder.status.setTextColor(context.resources.getColor(R.color.green_08E563))
            orderHolder.ivStatus.setImageDrawable(context.getDrawable(R.drawable.pending))
        }

        // Setting an empty listener makes the row clickable without any action.
        orderHolder.itemView.setOnClickListener(View.OnClickListener {

        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lookups run once per holder rather than per bind, so a missing id fails at holder
         * creation.
         */
        val name: TextView = view.findViewById(R.id.tv_name)!!
        val no: TextView = view.findViewById(R.id.tv_no)!!
        val date: TextView = view.findViewById(R.id.tv_date)!!
        val status: TextView = view.findViewById(R.id.tv_status)!!
        val ivStatus: ImageView = view.findViewById(R.id.iv_status)!!
        val price: TextView = view.findViewById(R.id.tv_price)!!
    }
}
