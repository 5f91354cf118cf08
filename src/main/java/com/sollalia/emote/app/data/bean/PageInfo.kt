package com.sollalia.emote.app.data.bean

/**
 * Base of paged answers.
 */
open class PageInfo
