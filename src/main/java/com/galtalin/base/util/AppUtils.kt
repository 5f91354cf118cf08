/*
 * Tells whether a package is installed by asking the package manager for its info; a null or empty
 * name, or NameNotFoundException, gives false.
 */
package com.galtalin.base.util

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    fun isInstall(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
