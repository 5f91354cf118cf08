// Stand-in for com.fyb.flying.sticker.TextSticker (a private sticker-view library, not served by
// any registry), written from what NewEmoteFragment calls.
package com.fyb.flying.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil

/**
 * A text sticker: [text] laid out with [typeface], a colour and an alignment in a box whose
 * bounds are those of [drawable]. [resizeText] fits the box to the text; [resize] fixes its width
 * (and its height, or the text's height when 0).
 */
class TextSticker(context: Context) : Sticker() {
    private val density = context.resources.displayMetrics.density
    private val padding = (8 * density).toInt()
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = 28 * density
        color = Color.BLACK
    }
    private var alignment = Layout.Alignment.ALIGN_NORMAL
    private var layout: StaticLayout? = null
    private var fixedWidth = 0
    private var fixedHeight = 0

    /** The sticker's box: its bounds are (0, 0, width, height). */
    val drawable: Drawable = ColorDrawable(Color.TRANSPARENT)

    var text: String? = null

    var typeface: Typeface?
        get() = paint.typeface
        set(value) {
            paint.typeface = value
        }

    fun setTextColor(color: Int) {
        paint.color = color
    }

    fun setTextColor(color: String) {
        paint.color = Color.parseColor(color)
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
    }

    /** Fits the box to the text (one line per line of text). */
    fun resizeText() {
        fixedWidth = 0
        fixedHeight = 0
        relayout()
    }

    /** Fixes the box width (text wraps inside it) and the height (0: the text's height). */
    fun resize(width: Int, height: Int) {
        fixedWidth = width
        fixedHeight = height
        relayout()
    }

    private fun relayout() {
        val content = text ?: ""
        val textWidth = if (fixedWidth > 0) fixedWidth - 2 * padding
        else ceil(StaticLayout.getDesiredWidth(content, paint)).toInt()
        val built = StaticLayout.Builder.obtain(content, 0, content.length, paint, textWidth.coerceAtLeast(1))
            .setAlignment(alignment).build()
        layout = built
        val w = if (fixedWidth > 0) fixedWidth else textWidth + 2 * padding
        val h = if (fixedHeight > 0) fixedHeight else built.height + 2 * padding
        drawable.setBounds(0, 0, w, h)
    }

    override val width: Int get() = drawable.bounds.width()
    override val height: Int get() = drawable.bounds.height()

    override fun draw(canvas: Canvas) {
        if (layout == null) relayout()
        val built = layout ?: return
        canvas.save()
        canvas.translate(padding.toFloat(), (height - built.height) / 2f)
        built.draw(canvas)
        canvas.restore()
    }
}
