/*
 * Adds no members to AhzxViewModel; AboutUsFragment obtains it through Koin's viewModel delegate.
 */
package com.galtalin.lib.module.mine.about

import android.app.Application
import com.galtalin.lib.module.base.AhzxViewModel

class AboutUsViewModel(app: Application) : AhzxViewModel(app)
