/*
 * There are only two values, so a page is always one or the other.
 */
package com.galtalin.topon.module.common

/**
 * Whether a page is in the foreground (between onResume and onPause) or in the background.
 */
enum class PageState {
    FOREGROUND,
    BACKGROUND
}
