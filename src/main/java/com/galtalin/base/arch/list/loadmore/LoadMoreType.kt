package com.galtalin.base.arch.list.loadmore

/** How a base list loads its next page: NONE never, AUTO when scrolled to the end. */
enum class LoadMoreType { NONE, AUTO }
