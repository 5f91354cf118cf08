package com.galtalin.base.arch

import android.app.Application

/**
 * Application base of the apps built on com.galtalin.base; subclasses extend onCreate.
 */
abstract class BaseApplication : Application()
