/*
 * Holds no state or behaviour beyond what the AhzxViewModel base supplies.
 */
package com.galtalin.lib.module.mine.about.complaint

import android.app.Application

import com.galtalin.lib.module.base.AhzxViewModel

internal class AdsComplaintViewModel constructor(
    app: Application
) : AhzxViewModel(app) {

}
