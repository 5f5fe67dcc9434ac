/*
 * Draws a filled white path with only its top two corners rounded, sized to the drawable's current
 * bounds on every draw. Alpha and color filter are applied to the single shared paint and trigger
 * a redraw.
 */
package com.brisator.vpn.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Background of the bottom navigation bar: white, with rounded top corners.
 */
class CustomNavigationBarBackgroundDrawable : Drawable() {
    /**
     * 16dp in pixels, read from the system density when the object is created. For example,
     * density 2.75 gives 44px.
     */
    private val radius = 16 * Resources.getSystem().displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // A new RectF and Path are built on each draw from the current bounds.
        val rect = RectF(bounds)
        // Values are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top corners get the radius.
        val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * TRANSLUCENT because the cut-off corners leave transparent pixels.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
