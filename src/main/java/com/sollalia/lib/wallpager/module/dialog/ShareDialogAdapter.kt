/*
 * Declares a list adapter for ShareBean items that inflates item_list_share for every item view
 * type.
 */
package com.sollalia.lib.wallpager.module.dialog

import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.data.bean.ShareBean

class ShareDialogAdapter protected constructor() : CommonAdapter<ShareBean>() {
    override fun getLayoutId(itemViewType: Int): Int {
        return R.layout.item_list_share
    }
}
