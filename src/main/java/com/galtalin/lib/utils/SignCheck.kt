/*
 * Compares the SHA1 of each signing certificate of the running package with a given fingerprint;
 * one match is enough.
 */
package com.galtalin.lib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

/**
 * Checks that the installed package is signed with the certificate whose SHA1 fingerprint is
 * sha1 ("AB:CD:..."; case and colons do not matter).
 */
class SignCheck(private val context: Context, private val sha1: String) {

    fun check(): Boolean {
        // "ab:cd:ef" becomes "ABCDEF", the same form that fingerprint produces.
        val expected = sha1.replace(":", "").uppercase()
        return signatures().any { fingerprint(it) == expected }
    }

    @Suppress("DEPRECATION")
    private fun signatures(): Array<Signature> = try {
        val pm = context.packageManager
        // From Android P on, the signing-certificate API is used; older releases read the
        // deprecated signatures field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        } ?: emptyArray()
    } catch (e: PackageManager.NameNotFoundException) {
        emptyArray()
    }

    /**
     * Each byte becomes two uppercase hex digits without separators, and bytes print unsigned (-1
     * gives "FF"). A 20-byte digest gives 40 characters.
     */
    private fun fingerprint(signature: Signature): String =
        MessageDigest.getInstance("SHA1").digest(signature.toByteArray())
            .joinToString("") { "%02X".format(it) }
}
