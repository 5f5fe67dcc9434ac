/*
 * Edit text that suggests complete mail addresses while the user types. Each text change builds
 * candidates from the typed text and the entries of the email_list string array, and hands them to
 * one MailBoxAdapter. It then shows or hides the RecyclerView attached through onBindListView and
 * reports that visibility to an optional callback. Picking a suggestion hides the list and writes
 * the address into the field, and mLastText keeps that write from reopening the list. No list
 * appears until onBindListView has been called, because mLv stays null until then.
 */
package com.brisator.vpn.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisator.vpn.R

class MailBoxEditText : AppCompatEditText {


    var mLv: RecyclerView? = null
    var mLvVisibilityCallBack: ((Int) -> Unit)? = null
    /**
     * The adapter is built once on first use. Its click handler hides the list and fills the field
     * with the chosen address, putting the caret after its last character.
     */
    private val mMailBoxAdapter by lazy {
        MailBoxAdapter(context).apply {
            onItemClickListener = { _, item, _ ->
                mLv?.visibility = GONE
                mLvVisibilityCallBack?.invoke(GONE)
                // Remember the picked text so the resulting onTextChanged does not reopen the list
                mLastText = item
                setText(item)
                setSelection(item.length)
                Log.d("gong", "bean::$item")
            }
        }
    }


    /**
     * Loaded lazily from resources on the first text change and reused for every later change.
     */
    private val mEmailList by lazy {
        resources.getStringArray(R.array.email_list)
    }

    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int) : super(context,attributeSet,defStyleAttr){
        isFocusableInTouchMode = true
    }
    constructor(context: Context,attributeSet: AttributeSet?) : this(context,attributeSet,0)

    /**
     * Removes the adapter from any previously bound list first, so the single adapter is attached
     * to one RecyclerView at a time.
     */
    fun onBindListView(lv: RecyclerView) {
        mLv?.adapter = null
        mLv = lv
        mLv?.layoutManager = LinearLayoutManager(lv.context)
        mLv?.adapter = mMailBoxAdapter
    }

    fun setVisibilityCallBack(callBack: ((Int) -> Unit)?) {
        mLvVisibilityCallBack = callBack
    }

    /**
     * Holds the last picked suggestion. When the new text equals it, the suggestion list is
     * neither rebuilt nor shown again.
     */
    var mLastText = ""

    override fun onTextChanged(newText: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(newText, start, lengthBefore, lengthAfter)
        Log.d("gong", "onTextChanged::$newText")
        newText?.let<CharSequence, Unit> {
            // Cleared text always hides the list, whatever mLastText holds.
            if (newText.isEmpty()) {
                mLv?.visibility = GONE
                mLvVisibilityCallBack?.invoke(GONE)
            } else {
                val text = newText.toString()
                if (text != mLastText) {
                    val data = ArrayList<String>()
                    //匹配
                    if (text.contains("@")) {
                        // Scans from the end, so the last '@' is used: for "a@b@c" the prefix is
                        // "a@b" and the suffix is "@c".
                        var index = -1
                        for (i in text.length - 1 downTo 0) {
                            if (text[i] == '@') {
                                index = i
                                break
                            }
                        }
                        // The suffix keeps the '@' itself, so the match runs on text such as "@gm"
                        // and not just "gm".
                        val suffix = text.subSequence(index , text.length).toString()
                        val prefix = text.substring(0,index)
                        Log.d("gong", "suffix:$suffix")
                        mEmailList.forEach{
                            // Keeps only entries whose text contains the typed suffix, '@'
                            // included; a bare "bob@" keeps every entry that contains '@'.
                            if(it.contains(suffix)){
                                // Caps each suggestion at 50 characters. For example, with a
                                // 48-character prefix and a 10-character entry, the first 40
                                // characters of the text are joined to the entry, giving exactly
                                // 50.
                                if ((prefix+it).length > 50) {
                                    val str = text.substring(0,50 - it.length)
                                    Log.d("长度", "onTextUpdate: ${(str+it).length}")
                                    data.add(str + it)
                                }else{
                                    data.add(prefix + it)
                                }
                            }
                        }
                    } else {
                        // Without an '@', every entry is appended to the whole typed text, so
                        // "bob" gets one candidate per entry. The same 50-character cap applies.
                        mEmailList.forEach {
                            if((text+it).length > 50){
                                data.add(text.substring(0,50 - it.length) + it)
                            }else{
                                data.add(text + it)
                            }
                        }
                    }
                    mMailBoxAdapter.setListData(data)
                    // Shows the list only when at least one candidate exists and tells the
                    // callback the same state.
                    val visible = if(data.isEmpty()) GONE else VISIBLE
                    mLv?.visibility = visible
                    mLvVisibilityCallBack?.invoke(visible)
                    Log.d("gong", "show    $mLv ")
                }
            }
        }
    }
}
