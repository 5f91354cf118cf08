package com.sollalia.emote.app.data.bean

/** One VIP equity of the VIP page: its picture and its name. */
data class EquityBean(val icon: Int, val title: String)
