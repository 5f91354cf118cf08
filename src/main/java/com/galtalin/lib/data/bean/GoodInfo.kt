package com.galtalin.lib.data.bean

/**
 * A VIP good the backend sells. isDefault marks the best offer; selected is the page's choice.
 */
data class GoodInfo(
    var id: Int = 0,
    var name: String? = null,
    var realPrice: Double = 0.0,
    var originalPrice: Double? = null,
    var isDefault: Boolean? = null,
    @get:JvmName("isSelected")
    var selected: Boolean? = null
)
