// Stand-in for com.fyb.flying.sticker.StickerView (a private sticker-view library, not served by
// any registry), written from what NewEmoteFragment and its layout call.
package com.fyb.flying.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import java.io.File
import java.io.FileOutputStream

/**
 * A FrameLayout that draws stickers over its children. A touch selects the sticker under it
 * ([currentSticker]) and drags it (kept inside the view when [isConstrained]; not at all when
 * [isLocked]); a touch on an icon of the selected sticker runs the icon's event; a touch on no
 * sticker clears the selection. [save] writes the view, its children and its stickers (without
 * the selection frame) to an image file.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
        fun onStickerScaleFinishEd(sticker: Sticker)
    }

    private val stickers = mutableListOf<Sticker>()
    private var icons: List<BitmapStickerIcon> = emptyList()
    private val iconSize = (24 * resources.displayMetrics.density).toInt()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.GRAY
    }
    private var drawFrame = true
    private var touchedIcon: BitmapStickerIcon? = null
    private var dragging = false
    private var lastX = 0f
    private var lastY = 0f

    var currentSticker: Sticker? = null
        private set
    var isLocked = false
    var isConstrained = false
    var onStickerOperationListener: OnStickerOperationListener? = null

    val stickerCount: Int get() = stickers.size

    init {
        setWillNotDraw(false)
    }

    fun setIcons(icons: List<BitmapStickerIcon>) {
        this.icons = icons
        invalidate()
    }

    /** Adds [sticker] centred on the view and selects it. */
    fun addSticker(sticker: Sticker): StickerView {
        doOnLayout {
            val box = sticker.mappedBound()
            sticker.matrix.postTranslate(width / 2f - box.centerX(), height / 2f - box.centerY())
            invalidate()
        }
        stickers.add(sticker)
        currentSticker = sticker
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
        return this
    }

    /** Puts [sticker] in the place of the selected sticker; false when none is selected. */
    fun replace(sticker: Sticker): Boolean {
        val old = currentSticker ?: return false
        if (old !== sticker) {
            sticker.matrix.set(old.matrix)
            stickers[stickers.indexOf(old)] = sticker
            currentSticker = sticker
        }
        invalidate()
        return true
    }

    /** Draws the view into [path] (a file; for a directory, a new file in it), PNG or JPEG by name. */
    fun save(path: String): File {
        var file = File(path)
        if (file.isDirectory || path.endsWith(File.separator)) file = File(file, "emote_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawFrame = false
        try {
            draw(Canvas(bitmap))
        } finally {
            drawFrame = true
        }
        val jpeg = file.name.endsWith(".jpg", true) || file.name.endsWith(".jpeg", true)
        FileOutputStream(file).use {
            bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
        }
        return file
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (sticker in stickers) {
            canvas.save()
            canvas.concat(sticker.matrix)
            sticker.draw(canvas)
            canvas.restore()
        }
        val current = currentSticker ?: return
        if (!drawFrame) return
        canvas.drawRect(current.mappedBound(), framePaint)
        for (icon in icons) {
            val (x, y) = iconCentre(current, icon)
            icon.drawable?.run {
                setBounds((x - iconSize / 2).toInt(), (y - iconSize / 2).toInt(), (x + iconSize / 2).toInt(), (y + iconSize / 2).toInt())
                draw(canvas)
            }
        }
    }

    private fun iconCentre(sticker: Sticker, icon: BitmapStickerIcon): Pair<Float, Float> {
        val box = sticker.mappedBound()
        return when (icon.gravity) {
            0 -> box.left to box.top
            1 -> box.right to box.top
            2 -> box.right to box.bottom
            else -> box.left to box.bottom
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !isLocked

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked) return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val current = currentSticker
                touchedIcon = current?.let { s ->
                    icons.firstOrNull { icon ->
                        val (ix, iy) = iconCentre(s, icon)
                        Math.abs(ix - x) <= iconSize && Math.abs(iy - y) <= iconSize
                    }
                }
                if (current != null && touchedIcon != null) {
                    touchedIcon?.iconEvent?.onActionDown(this, current, x, y)
                } else {
                    currentSticker = stickers.lastOrNull { it.contains(x, y) }
                    currentSticker?.let { onStickerOperationListener?.onStickerTouchedDown(it) }
                }
                dragging = false
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val current = currentSticker ?: return true
                val icon = touchedIcon
                if (icon != null) {
                    icon.iconEvent?.onActionMove(this, current, x, y)
                } else {
                    current.matrix.postTranslate(x - lastX, y - lastY)
                    if (isConstrained) constrain(current)
                    dragging = true
                    lastX = x
                    lastY = y
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                val current = currentSticker ?: return true
                val icon = touchedIcon
                when {
                    icon != null -> icon.iconEvent?.onActionUp(this, current)
                    dragging -> onStickerOperationListener?.onStickerDragFinished(current)
                    else -> onStickerOperationListener?.onStickerClicked(current)
                }
                touchedIcon = null
            }
        }
        return true
    }

    /** Moves [sticker] so that its centre stays inside the view. */
    private fun constrain(sticker: Sticker) {
        val box = sticker.mappedBound()
        val dx = box.centerX().coerceIn(0f, width.toFloat()) - box.centerX()
        val dy = box.centerY().coerceIn(0f, height.toFloat()) - box.centerY()
        sticker.matrix.postTranslate(dx, dy)
    }
}
