/*
 * Gives Robolectric's package manager the signer that a real install would record.
 * debugCertificate loads the encoded certificate from the keystore, and installSigned writes it
 * into both the older signatures array and signingInfo, so code that checks either field sees the
 * same certificate.
 */
package com.sollalia.emote.app

import android.app.Application
import android.content.pm.Signature
import android.content.pm.SigningInfo
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.KeyStore

/** The certificate of the project's debug key (build/debug.keystore, alias androiddebugkey, password android). */
fun debugCertificate(): ByteArray = KeyStore.getInstance("PKCS12").run {
    // The path is relative to the working directory, so this throws when the run does not start at
    // the project root or the keystore is missing.
    File("build/debug.keystore").inputStream().use { load(it, "android".toCharArray()) }
    getCertificate("androiddebugkey").encoded
}

/** Records cert as the app's signer in Robolectric's package manager, as Android does when it installs a signed APK. */
fun installSigned(app: Application, cert: ByteArray = debugCertificate()) {
    val signature = Signature(cert)
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
        signatures = arrayOf(signature)
        signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signature)) }
    }
}
