/*
 * Holds no state of its own; all behaviour comes from AhzxViewModel.
 */
package com.galtalin.lib.module.mine.about.complaint.bill

import android.app.Application
import com.galtalin.lib.module.base.AhzxViewModel

class QuickLookBillViewModel(app: Application) : AhzxViewModel(app) {
}
