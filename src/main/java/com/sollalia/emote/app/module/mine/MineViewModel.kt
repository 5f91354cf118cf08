/*
 * Mine screen view model; all its behaviour comes from its base class.
 */
package com.sollalia.emote.app.module.mine

import android.app.Application
import com.galtalin.lib.module.mine.AhzxMineViewModel

class MineViewModel(app: Application) : AhzxMineViewModel(app)
