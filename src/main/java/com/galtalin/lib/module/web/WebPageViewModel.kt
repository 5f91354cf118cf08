package com.galtalin.lib.module.web

import android.app.Application
import com.galtalin.lib.module.base.AhzxViewModel

/** Holds no state; gives WebPageFragment a typed view model. */
class WebPageViewModel(app: Application) : AhzxViewModel(app)
