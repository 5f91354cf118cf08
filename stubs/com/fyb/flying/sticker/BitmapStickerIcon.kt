// Stand-in for com.fyb.flying.sticker.BitmapStickerIcon (a private sticker-view library, not
// served by any registry), written from what NewEmoteFragment calls.
package com.fyb.flying.sticker

import android.graphics.drawable.Drawable

/**
 * An icon drawn on a corner of the selected sticker (gravity 0 top-left, 1 top-right,
 * 2 bottom-right, 3 bottom-left); dragging it runs [iconEvent].
 */
class BitmapStickerIcon(val drawable: Drawable?, val gravity: Int) {
    var iconEvent: StickerIconEvent? = null
}

/** What dragging an icon does to the selected sticker; (x, y) is the touch in view coordinates. */
interface StickerIconEvent {
    fun onActionDown(view: StickerView, sticker: Sticker, x: Float, y: Float)
    fun onActionMove(view: StickerView, sticker: Sticker, x: Float, y: Float)
    fun onActionUp(view: StickerView, sticker: Sticker) {}
}
