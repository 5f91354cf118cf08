/*
 * Declares the contract for a plugin that is set up with an application and base URL, then uploads
 * typed user actions.
 */
package com.galtalin.lib.plugin

import android.app.Application

interface IStoreAdvertisingPlugin {
    suspend fun storeAdvertisingUserActionUpload(
        type: String,
        extra: Map<String, Any>?
    );

    fun init(application: Application, baseUrl: String);
}
