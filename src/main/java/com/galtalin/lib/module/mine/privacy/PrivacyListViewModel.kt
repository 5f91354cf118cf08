/*
 * Gives the privacy list screen a view model with no behaviour beyond its base.
 */
package com.galtalin.lib.module.mine.privacy

import android.app.Application
import com.galtalin.lib.module.base.AhzxViewModel

class PrivacyListViewModel (app: Application) : AhzxViewModel(app)
