/*
 * Binding adapters for layouts. isShow and isVisible turn a boolean into a visibility through
 * setVisibility, throttleClick wraps a click listener, and the qmui ones recolour a
 * QMUIRoundButtonDrawable background. With requireAll = false any attribute may be left out:
 * absent object parameters come in as null, and an absent isShow or isVisible as false.
 */
package com.galtalin.base.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/** VISIBLE or GONE, running the given animation when the visibility changes. */
@BindingAdapter(value = ["isShow", "showAnimation", "hideAnimation", "animationListener"], requireAll = false)
fun isShow(view: View, isShow: Boolean, showAnimation: Animation?, hideAnimation: Animation?, animationListener: Animation.AnimationListener?) =
    setVisibility(view, if (isShow) View.VISIBLE else View.GONE, if (isShow) showAnimation else hideAnimation, animationListener)

/** VISIBLE or INVISIBLE (keeps its space), running the given animation when the visibility changes. */
@BindingAdapter(value = ["isVisible", "showAnimation", "hideAnimation", "animationListener"], requireAll = false)
fun isVisible(view: View, isVisible: Boolean, showAnimation: Animation?, hideAnimation: Animation?, animationListener: Animation.AnimationListener?) =
    setVisibility(view, if (isVisible) View.VISIBLE else View.INVISIBLE, if (isVisible) showAnimation else hideAnimation, animationListener)

private fun setVisibility(view: View, visibility: Int, animation: Animation?, listener: Animation.AnimationListener?) {
    // Returning on an unchanged visibility keeps a rebind from replaying the animation.
    if (view.visibility == visibility) return
    view.visibility = visibility
    animation?.let {
        // The listener is set even when it is null, which clears one left on the same Animation by
        // an earlier binding.
        it.setAnimationListener(listener)
        view.startAnimation(it)
    }
}

/** Click listener that ignores clicks within [interval] ms (500 by default) of the last one. */
@BindingAdapter(value = ["throttleClick", "throttleInterval"], requireAll = false)
fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
    if (listener == null) return view.setOnClickListener(null)
    // Held per wrapped listener, so each binding of throttleClick starts afresh; 0 means no click
    // yet, so the first click always passes.
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Time counts from the last click let through. Example with the default 500: clicks at
        // 1000, 1300 and 1600 ms run at 1000 and 1600, because 1300 is only 300 ms after the last
        // run.
        if (last == 0L || now - last >= (interval ?: 500L)) {
            last = now
            listener.onClick(it)
        }
    }
}

/** Fill colour of a QMUI round view's background, e.g. "#FEC200". */
@BindingAdapter("qmuiBgColor")
fun bindQMUIDrawableBgColor(view: View, color: String) = bindQMUIDrawableBgColor(view, Color.parseColor(color))

/**
 * Only a QMUIRoundButtonDrawable background changes; any other background is left as it is. The
 * String overload goes through Color.parseColor, which throws on an unknown colour string.
 */
@BindingAdapter("qmuiBgColor")
fun bindQMUIDrawableBgColor(view: View, color: Int) {
    (view.background as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(color))
}

/** Stroke colour of a QMUI round view's background; its stroke width stays. */
@BindingAdapter("qmuiStrokeColor")
fun bindQMUIDrawableStrokeColor(view: View, color: String) {
    (view.background as? QMUIRoundButtonDrawable)?.setStrokeColors(ColorStateList.valueOf(Color.parseColor(color)))
}

/** Adds paint flags, e.g. Paint.STRIKE_THRU_TEXT_FLAG. */
@BindingAdapter("paintFlags")
fun bindTextPaintFlags(view: TextView, flags: Int) {
    // OR adds flags and keeps those already set, so this adapter never clears a flag.
    view.paintFlags = view.paintFlags or flags
}
