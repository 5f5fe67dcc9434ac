/*
 * Item decoration that leaves px pixels of space below every row of a RecyclerView. After the rows
 * are drawn, it also paints a rectangle over each visible child using a paint whose color is
 * transparent.
 */
package com.brisator.vpn.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MyDecoration(val px: Int) : RecyclerView.ItemDecoration() {

    /**
     * Created once on first draw and shared by every rectangle drawn.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.TRANSPARENT
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom offset is set. With px = 8, each row, the last one included, gets an
        // 8-pixel gap beneath it and no space on its other sides.
        outRect.bottom = px
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams
            // The rectangle spans the child's width. Its height comes from the child's layout
            // params rather than its measured height.
            c.drawRect(
                child.left.toFloat(),
                child.top.toFloat(),
                (child.left + child.width).toFloat(),
                (child.top + layoutParams.height).toFloat(),
                paint
            )
        }
    }
}
