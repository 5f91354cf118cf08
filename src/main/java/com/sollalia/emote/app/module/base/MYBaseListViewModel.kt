package com.sollalia.emote.app.module.base

import android.app.Application
import com.galtalin.base.arch.list.BaseListViewModel

/**
 *
 * 基本基类 带刷新列表的页面
 *
 */
abstract class MYBaseListViewModel<T>(app: Application) : BaseListViewModel<T>(app)
