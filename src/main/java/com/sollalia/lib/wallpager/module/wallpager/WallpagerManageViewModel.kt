/*
 * Adds nothing to MYBaseViewModel; WallpagerManageFragment binds it into its layout as the view
 * model.
 */
package com.sollalia.lib.wallpager.module.wallpager

import android.app.Application
import com.sollalia.lib.wallpager.module.base.MYBaseViewModel

class WallpagerManageViewModel(app: Application) : MYBaseViewModel(app)
