/*
 * Store companies an app can name through IAhzxParamsProvider.getSignStoreType.
 */
package com.galtalin.lib.data.bean

enum class StoreType {
    NBJY,
    HFWH
}
