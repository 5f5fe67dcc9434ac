/*
 * Search field that filters a list of ProxyModel nodes by name as the user types.
 * onBindSearchListView supplies the RecyclerView, the full node list and the tap handler, and
 * builds a fresh SubNodeAdapter. It must run before any non-empty text change, because datas and
 * mNodeAdapter are lateinit and reading them earlier throws. Each change shows the nodes whose
 * name contains the text, ignoring case, and hides the list when the text is empty or nothing
 * matches.
 */
package com.brisator.vpn.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravorix.utils.utils.MyLog
import com.brisator.vpn.R
import com.brisator.vpn.activity.SelectLineActivity
import com.brisator.vpn.model.ProxyModel

class SearchEditText : AppCompatEditText {


    var mLv: RecyclerView? = null
    var mLvVisibilityCallBack: ((Int) -> Unit)? = null
    lateinit var mNodeAdapter: SubNodeAdapter
    lateinit var datas : List<ProxyModel>


    private val mEmailList by lazy {
        resources.getStringArray(R.array.email_list)
    }

    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int) : super(context,attributeSet,defStyleAttr){
        isFocusableInTouchMode = true
    }
    constructor(context: Context,attributeSet: AttributeSet?) : this(context,attributeSet,0)

    /** Shows the nodes of [list] that match the text in [lv]; a tapped one goes to [click]. */
    fun onBindSearchListView(lv: RecyclerView, list: List<ProxyModel>, click: SelectLineActivity.ItemClick) {
        // The list and adapter are replaced on every call, so the latest bound RecyclerView and
        // node list are the ones filtered.
        mLv = lv
        datas = list
        mNodeAdapter = SubNodeAdapter(context)
        // The listener keeps a reference back to this field so it can hide mLv and notify
        // mLvVisibilityCallBack after a tap.
        mNodeAdapter.onItemClickListener = SearchEditTextClickListener(this, click)
        lv.layoutManager = LinearLayoutManager(context)
        lv.adapter = mNodeAdapter
    }

    fun setVisibilityCallBack(callBack: ((Int) -> Unit)?) {
        mLvVisibilityCallBack = callBack
    }

    /**
     * When the new text equals this value, filtering is skipped. The class never assigns it
     * itself.
     */
    var mLastText = ""

    override fun onTextChanged(newText: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(newText, start, lengthBefore, lengthAfter)
        Log.d("gong", "onTextChanged::$newText")
        if (newText != null) {
            if (newText.isEmpty()) {
                mLv?.visibility = GONE
                mLvVisibilityCallBack?.invoke(GONE)
            } else {
                val text = newText.toString()
                MyLog.d("SearchEditText","datas = $datas")
                if (text != mLastText) {

                    // filter data use datas
                    val newList = datas.filter {
                        MyLog.d("SearchEditText","filter proxyModel = $it")
                        // Matching is a case-insensitive substring test, so typing "us" keeps a
                        // node named "US West" as well as one named "Russia".
                        it.name.contains(text,true)
                    }
                    mNodeAdapter.setListData(newList)
                    // Hides the list when no node matches and reports that state to the callback.
                    val visible = if(newList.isEmpty()) GONE else VISIBLE
                    mLv?.visibility = visible
                    mLvVisibilityCallBack?.invoke(visible)
                    Log.d("gong", "show    $mLv ")
                }
            }
        }
    }
}
