/*
 * Exposes the index from the arguments Bundle as LiveData, defaulting to 0 when the key is absent.
 */
package com.galtalin.lib.module.mine.about.bill.detail

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.galtalin.lib.module.base.AhzxViewModel

internal class LookBillDetailViewModel constructor(
    app: Application, bundle: Bundle
) : AhzxViewModel(app) {

    val oIndex = MutableLiveData(bundle.getInt("intent_look_bill_index", 0))

}
