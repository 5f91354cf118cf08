/*
 * Base class for mine-page fragments that answers false to isSupportToolbar for every subclass.
 */
package com.sollalia.emote.app.module.base

import androidx.viewbinding.ViewBinding
import com.galtalin.lib.module.mine.AhzxMineFragment
import com.galtalin.lib.module.mine.AhzxMineViewModel

abstract class MYBaseMineFragment<VB : ViewBinding, VM : AhzxMineViewModel> :
    AhzxMineFragment<VB, VM>() {
    override fun isSupportToolbar() = false
}
