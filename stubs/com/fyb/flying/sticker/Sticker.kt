// Stand-in for com.fyb.flying.sticker.Sticker (a private sticker-view library, not served by any
// registry), written from what NewEmoteFragment calls.
package com.fyb.flying.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

/** One item on a [StickerView]: drawn at its size, placed on the view by [matrix]. */
abstract class Sticker {
    val matrix = Matrix()

    abstract val width: Int
    abstract val height: Int

    /** Draws the sticker at (0,0)..(width,height); the view applies [matrix]. */
    abstract fun draw(canvas: Canvas)

    /** The sticker's box in view coordinates. */
    fun mappedBound(): RectF = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(x, y)
        inverse.mapPoints(p)
        return p[0] in 0f..width.toFloat() && p[1] in 0f..height.toFloat()
    }
}
