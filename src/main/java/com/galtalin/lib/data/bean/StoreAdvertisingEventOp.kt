package com.galtalin.lib.data.bean

/** An event operation of the store-advertising plugin (it keeps a list of them; no member is read). */
class StoreAdvertisingEventOp
