/*
 * Reports app-store advertising actions to a backend for builds distributed through selected store
 * channels. init stores the Application and base URL and registers the application with
 * DeviceIdentifier, so it must run before any upload. storeAdvertisingUserActionUpload checks the
 * channel and collects the OAID and IMEI, then passes them to uploadStoreAction. uploadStoreAction
 * starts a background coroutine that calls uploadAction only for online builds. uploadAction
 * builds one parameter map from device IDs, app details and caller extras, then sends it to a
 * conversion endpoint when an action type is given, or to an ecpm endpoint otherwise.
 */
package com.galtalin.advertising

import android.app.Application
import com.galtalin.base.util.DevicesIdUtils
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.IAhzxParamsProvider
import com.galtalin.lib.data.bean.StoreAdvertisingEventOp
import com.galtalin.lib.net.SimpleRequestApi
import com.galtalin.lib.plugin.IStoreAdvertisingPlugin
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.lib.utils.ChannelUtil
import com.galtalin.lib.utils.SimpleHttpUtil
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber
import java.util.Locale

class StoreAdvertisingPlugin : IStoreAdvertisingPlugin {
    /**
     * Both lateinit fields are set only by init; calling an upload method before init throws
     * UninitializedPropertyAccessException when one of them is first read.
     */
    private lateinit var mApplication: Application
    private lateinit var mBaseUrl: String
    private val mStoreAdvertisingEventOpList: MutableList<StoreAdvertisingEventOp> = mutableListOf()

    override fun init(application: Application,baseUrl : String) {
        Timber.e("StoreAdvertisingPlugin init $baseUrl")
        mApplication = application
        DeviceIdentifier.register(application)
        mBaseUrl = baseUrl
    }

    override suspend fun storeAdvertisingUserActionUpload(
        type: String,
        extra: Map<String, Any>?
    ) {
        Timber.e("StoreAdvertisingPlugin=>storeAdvertisingUserActionUpload")
        //渠道控制 过滤需要拉新的渠道 （vivo、oppo、小米）
        val useChannel :String = AhzxLib.getUmengChannel(inject<Application>(Application::class.java).value)
        // The match is exact and case-sensitive: "huawei" or "Vivo" returns at once, so nothing is
        // uploaded.
        if(useChannel !in arrayOf("vivo","oppo","xiaomi")){
            return
        }
        //获取OAID
        val oaid = DeviceID.getOAID()
        //获取IMEI
        val imei = DeviceIdentifier.getIMEI(mApplication)
        // A missing OAID or the value "0" counts as unavailable, so the OAID is requested again
        // through the asynchronous callback and the upload happens inside it.
        if (oaid.isNullOrEmpty() || oaid == "0") {
            DeviceID.getOAID(mApplication, object : IGetter {
                override fun onOAIDGetComplete(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        uploadStoreAction(result, imei, type, useChannel, extra)
                    } else {
                        // When the fresh lookup also gives nothing, the upload still goes out only
                        // if there is an IMEI, carrying the earlier OAID value.
                        if (imei.isNotEmpty()) {
                            uploadStoreAction(oaid, imei, type, useChannel, extra)
                        }
                    }
                }

                // On an OAID error, the only effect is a log line; no upload is attempted, even if
                // an IMEI exists.
                override fun onOAIDGetError(error: Exception) {
                    Timber.d("StoreAdvertisingPlugin=>storeAdvertisingUserActionUpload imei and oaid are null")
                }
            })
        } else {
            if (oaid.isNotEmpty()) {
                uploadStoreAction(oaid, imei, type, useChannel, extra)
            } else {
                if (imei.isNotEmpty()) {
                    uploadStoreAction(oaid, imei, type, useChannel, extra)
                }
            }

        }
    }

    /**
     * 真实上传逻辑
     */
    private suspend fun uploadAction(
        oaid: String,
        imei: String,
        cvType: String?,
        adChannel: String,
        extra: Map<String, Any>?
    ): Boolean {
        // A non-empty cvType is sent as a conversion to /app/ad/active; a null or empty type goes
        // to /app/ad/uploadDeviceEcpm instead, for example type "" gives an ecpm upload.
        if (!cvType.isNullOrEmpty()){
            // adChannel is uppercased with the root locale, so "xiaomi" is sent as "XIAOMI" on any
            // device locale.
            val request =  SimpleHttpUtil.postBody("${mBaseUrl}/app/ad/active")
                .addParam("oaid", oaid)
                .addParam("imei", imei)
                .addParam("pkg", mApplication.packageName)
                .addParam("cvType", cvType)
                .addParam("adChannel", adChannel.uppercase(Locale.ROOT))
            // Caller extras go into the same parameter map as the fixed fields, so their keys
            // share one namespace with oaid, pkg, channel and the others.
            extra?.entries?.forEach { request.addParam(it.key, it.value) }

            // Casting the Application to IAhzxParamsProvider throws if it does not implement it.
            // The try in uploadStoreAction catches that.
            request.addParam("deviceId", DevicesIdUtils.getDeviceId(mApplication))
                .addParam("appKey", (mApplication as IAhzxParamsProvider).getPacketSha())
                .addParam("appSystem", "ANDROID")
                .addParam("channel", ChannelUtil.getUmengChannel(mApplication))
                .addParam("versionCode", (mApplication as IAhzxParamsProvider).getVersionCode())
            extra?.entries?.forEach { request.addParam(it.key, it.value) }
            // Moshi and SimpleRequestApi are fetched from Koin on each call, not held as fields.
            val moshi  = inject<Moshi>(Moshi::class.java).value
            // runCatching turns every network, HTTP-body and parsing exception into a failed
            // Result, so this method reports failure through its Boolean return.
            val result = kotlin.runCatching {
                when {
                    // The request method and body flag from SimpleHttpUtil decide the transport; a
                    // GET stringifies every value with toString because query parameters are
                    // strings.
                    request.method == SimpleHttpUtil.SimpleRequestMethod.Get -> {
                        inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.get(
                            request.url,
                            request.paramsMap.map { it.key to it.value.toString() }.toMap(),
                            headers = request.headerMap
                        )
                    }
                    // When the request is not marked as a body request, the raw map is sent as
                    // form data.
                    !request.body -> {
                        inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.postFormData(
                            request.url,
                            request.paramsMap,
                            headers = request.headerMap
                        )
                    }
                    else -> {
                        // Otherwise the map is serialized to JSON with a Map<String, Any> adapter
                        // and sent with content type application/json.
                        inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.postBody(
                            request.url,
                            moshi.adapter<Map<String, Any?>>(
                                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                            ).toJson(request.paramsMap)
                                .toRequestBody("application/json".toMediaTypeOrNull()),
                            headers = request.headerMap
                        )
                    }
                }.body()?.run {
                    string().run {
                        // Any's class name is java.lang.Object and never equals java.lang.String,
                        // so the response text is always parsed as JSON.
                        if (Any::class.java.name == String::class.java.name) {
                            this
                        } else {
                            // A body that is not valid JSON throws, and one that is the JSON
                            // literal null fails on the non-null assertion; both count as failure.
                            moshi.adapter<Any>(Any::class.java).fromJson(this)!!
                        }
                    }
                } ?: throw Throwable("response body is null")
            }
            if (result.isSuccess) {
                Timber.d("uploadAction $cvType success")
            }
            result.exceptionOrNull()?.run {
                Timber.d("uploadAction $cvType fail: ${this.message}")
            }
            // true means the request finished and the body parsed; the response content itself is
            // not checked.
            return result.isSuccess
        }else{
            // The ecpm branch builds and sends the request the same way, but it has no cvType
            // field and logs each extra entry.
            Timber.e("storeAdvertisingUserActionUpload=>uploadDeviceEcpm")
            val request =  SimpleHttpUtil.postBody("${mBaseUrl}/app/ad/uploadDeviceEcpm")
                .addParam("oaid", oaid)
                .addParam("imei", imei)
                .addParam("pkg", mApplication.packageName)
                .addParam("adChannel", adChannel.uppercase(Locale.ROOT))

            extra?.entries?.forEach {
                // Each extra key and value is written to the log at error level before it is
                // added.
                Timber.e("用户上传ecpm key值：${it.key}；value值：${it.value}")
                request.addParam(it.key, it.value)
            }
            request.addParam("deviceId", DevicesIdUtils.getDeviceId(mApplication))
                .addParam("appKey", (mApplication as IAhzxParamsProvider).getPacketSha())
                .addParam("appSystem", "ANDROID")
                .addParam("channel", ChannelUtil.getUmengChannel(mApplication))
                .addParam("versionCode", (mApplication as IAhzxParamsProvider).getVersionCode())
            extra?.entries?.forEach { request.addParam(it.key, it.value) }
            val moshi  = inject<Moshi>(Moshi::class.java).value
            val result = kotlin.runCatching {
                when {
                    request.method == SimpleHttpUtil.SimpleRequestMethod.Get -> {
                        inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.get(
                            request.url,
                            request.paramsMap.map { it.key to it.value.toString() }.toMap(),
                            headers = request.headerMap
                        )
                    }
                    !request.body -> {
                        inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.postFormData(
                            request.url,
                            request.paramsMap,
                            headers = request.headerMap
                        )
                    }
                    else -> {
                        inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.postBody(
                            request.url,
                            moshi.adapter<Map<String, Any?>>(
                                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                            ).toJson(request.paramsMap)
                                .toRequestBody("application/json".toMediaTypeOrNull()),
                            headers = request.headerMap
                        )
                    }
                }.body()?.run {
                    string().run {
                        if (Any::class.java.name == String::class.java.name) {
                            this
                        } else {
                            moshi.adapter<Any>(Any::class.java).fromJson(this)!!
                        }
                    }
                } ?: throw Throwable("response body is null")
            }
            if (result.isSuccess) {
                Timber.d("uploadAction ecpm success")
            }
            result.exceptionOrNull()?.run {
                Timber.d("uploadAction ecpm fail: ${this.message}")
            }
            // Success and failure are logged under the fixed label ecpm, since cvType is empty
            // here.
            return result.isSuccess
        }
    }

    /**
     * Runs asynchronously, so storeAdvertisingUserActionUpload can return before the request is
     * sent, including when called from the OAID callback thread.
     */
    private fun uploadStoreAction(
        oaid: String,
        imei: String,
        actionType: String?,
        adChannel: String,
        extra: Map<String, Any>?
    ) {
        //仅线上包才上传
        GlobalScope.launch {
            try {
                // The online check runs inside the coroutine, so for other builds the coroutine
                // starts and then does nothing.
                if (AdOptionUtil.appIsOnline()) {
                    uploadAction(oaid, imei, actionType, adChannel, extra)
                }
            } catch (e: Exception) {
                // Catching Exception here also covers a ClassCastException from the
                // IAhzxParamsProvider casts and any error thrown outside uploadAction's
                // runCatching, such as building the request.
                e.printStackTrace()
            }
        }
    }


}
