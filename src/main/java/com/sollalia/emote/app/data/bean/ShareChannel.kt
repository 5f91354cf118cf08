package com.sollalia.emote.app.data.bean

/** The apps an emote can be shared to. */
enum class ShareChannel { WECHAT, QQ }
