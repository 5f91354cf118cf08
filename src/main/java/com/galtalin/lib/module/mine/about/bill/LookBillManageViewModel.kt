/*
 * Holds no state or behaviour beyond what the AhzxViewModel base supplies.
 */
package com.galtalin.lib.module.mine.about.bill

import android.app.Application

import com.galtalin.lib.module.base.AhzxViewModel

internal class LookBillManageViewModel constructor(
    app: Application
) : AhzxViewModel(app) {

}
