// Stand-in for com.fyb.flying.sticker.ResizeIconEvent (a private sticker-view library, not served
// by any registry), written from what NewEmoteFragment calls.
package com.fyb.flying.sticker

import kotlin.math.max

/**
 * Dragging the icon sideways changes the width of a text sticker's box (its text rewraps), kept
 * within [minWidth]..[maxWidth]; [canCompress]/[canZoom] allow narrowing/widening from the width
 * at touch-down. [minHeight] is the least box height. [scaleCount] counts finished resizes.
 */
class ResizeIconEvent(
    val canCompress: Boolean,
    val canZoom: Boolean,
    val minWidth: Int,
    val maxWidth: Int,
    val minHeight: Int,
    var scaleCount: Int,
) : StickerIconEvent {
    private var startWidth = 0
    private var startX = 0f

    override fun onActionDown(view: StickerView, sticker: Sticker, x: Float, y: Float) {
        startWidth = sticker.width
        startX = x
    }

    override fun onActionMove(view: StickerView, sticker: Sticker, x: Float, y: Float) {
        if (sticker !is TextSticker) return
        var w = startWidth + (x - startX).toInt()
        if (!canCompress) w = max(w, startWidth)
        if (!canZoom) w = w.coerceAtMost(startWidth)
        sticker.resize(w.coerceIn(minWidth, max(minWidth, maxWidth)), 0)
        if (sticker.height < minHeight) sticker.resize(sticker.width, minHeight)
        view.invalidate()
    }

    override fun onActionUp(view: StickerView, sticker: Sticker) {
        scaleCount++
        view.onStickerOperationListener?.onStickerZoomFinished(sticker)
    }
}
