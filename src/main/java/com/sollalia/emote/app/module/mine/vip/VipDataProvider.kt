/*
 * Supplies the fixed list of six VIP benefit entries, each pairing a drawable icon with a label,
 * shown in VipFragment's benefits grid.
 */
package com.sollalia.emote.app.module.mine.vip

import com.sollalia.emote.app.R
import com.sollalia.emote.app.data.bean.EquityBean

class VipDataProvider {
    fun getEquityData(): List<EquityBean> {
        return listOf(
            EquityBean(R.drawable.eq_1, "独享素材"),
            EquityBean(R.drawable.eq_2, "海量表情"),
            EquityBean(R.drawable.eq_3, "尊贵身份"),
            EquityBean(R.drawable.eq_4, "精选头像"),
            EquityBean(R.drawable.eq_5, "免除广告"),
            EquityBean(R.drawable.eq_6, "专属模版")
        )
    }
}
