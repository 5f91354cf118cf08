/*
 * A LinearLayout that inflates view_action_bar into itself through data binding and fills any
 * binding variable that is still null with a default. The adapters in ActionBarAdapter write the
 * same variables from layout attributes, and changeTheme runs at construction and again on every
 * configuration change.
 */
package com.sollalia.emote.app.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sollalia.emote.app.R
import com.sollalia.emote.app.databinding.ViewActionBarBinding

class ActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewActionBarBinding

    init {
        this.binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_action_bar, this, true)
        changeTheme()
    }

    /**
     * Reapplies the white defaults to whatever is still unset; an icon, isDark or right-side
     * visibility set through binding adapters stays.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }

    /**
     * Elvis keeps every value already set, so only nulls get the white title, the white_back icon
     * and false right-side flags; for example, a titleColor set by isDark stays after rotation.
     */
    private fun changeTheme(){
        binding.titleColor = binding.titleColor ?: resources.getColor(R.color.white)
        binding.icon = binding.icon ?: R.mipmap.white_back
        binding.rightImg = binding.rightImg ?: false
        binding.rightText = binding.rightText ?: false
    }
}
