// Stand-in for com.fyb.flying.sticker.ScaleIconEvent (a private sticker-view library, not served
// by any registry), written from what NewEmoteFragment calls.
package com.fyb.flying.sticker

import android.graphics.Matrix
import kotlin.math.hypot

/** Dragging the icon away from (towards) the sticker's centre scales the sticker up (down). */
class ScaleIconEvent : StickerIconEvent {
    private val start = Matrix()
    private var cx = 0f
    private var cy = 0f
    private var startDistance = 1f

    override fun onActionDown(view: StickerView, sticker: Sticker, x: Float, y: Float) {
        start.set(sticker.matrix)
        val box = sticker.mappedBound()
        cx = box.centerX()
        cy = box.centerY()
        startDistance = hypot(x - cx, y - cy).coerceAtLeast(1f)
    }

    override fun onActionMove(view: StickerView, sticker: Sticker, x: Float, y: Float) {
        val scale = (hypot(x - cx, y - cy) / startDistance).coerceIn(0.2f, 10f)
        sticker.matrix.set(start)
        sticker.matrix.postScale(scale, scale, cx, cy)
        view.invalidate()
    }

    override fun onActionUp(view: StickerView, sticker: Sticker) {
        view.onStickerOperationListener?.onStickerScaleFinishEd(sticker)
    }
}
