/*
 * Global mutable placement ids; anything reading them before the config arrives gets the initial
 * values.
 */
package com.galtalin.lib.data.constants

/**
 * Ad placement ids, filled from the backend's ad config.
 */
object AhzxAdConstants {
    var AD_SPLASH_CODE_1 = ""
    var AD_SPLASH_CODE_2 = ""
    var AD_INTERSTITIAL_CODE = ""
    var AD_BANNER_CODE = ""
    var AD_REWARD_CODE = ""
    var AD_NATIVE_CODE = ""
}
