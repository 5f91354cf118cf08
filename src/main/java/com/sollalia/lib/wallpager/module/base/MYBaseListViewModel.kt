/*
 * Empty base list view model that only passes the Application on to BaseListViewModel.
 */
package com.sollalia.lib.wallpager.module.base

import android.app.Application
import com.galtalin.base.arch.list.BaseListViewModel

abstract class MYBaseListViewModel<T>(app: Application):BaseListViewModel<T>(app)
