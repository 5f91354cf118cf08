/*
 * Serves as an abstract Application base that sets up dependency injection, analytics, ad SDKs and
 * per-activity screen adaptation, and shows a splash ad when the app returns from the background.
 * onCreate stores the static app reference, starts Koin and then calls init, which does the setup
 * allowed before consent. afterAgreePolicy does the post-consent work: it fetches ad placement
 * codes and user info concurrently, then runs its callback on the main thread. The activity
 * lifecycle object shares mutable flags with the class: onBackground stamps mPreHotLaunchTime,
 * which onForeground reads to decide on a hot splash, and the first resumed activity decides
 * whether afterAgreePolicy runs or the process restarts.
 */
package com.galtalin.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.galtalin.base.arch.BaseActivityLifeCycle
import com.galtalin.base.arch.BaseApplication
import com.galtalin.base.util.DevicesIdUtils
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.common.AhzxSpHelper
import com.galtalin.lib.data.bean.BaseReq
import com.galtalin.lib.data.constants.AhzxAdConstants
import com.galtalin.lib.data.event.ResponseExceptionEvent
import com.galtalin.lib.databinding.AhzxDialogResponseExceptionBinding
import com.galtalin.lib.di.AhzxModule
import com.galtalin.lib.dialog.bindDialog
import com.galtalin.lib.module.AhzxSplashActivity
import com.galtalin.lib.net.MainApi
import com.galtalin.lib.net.NetConfig
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.lib.utils.SignCheck
import com.galtalin.topon.TopOnGlobalCallBack
import com.galtalin.topon.TopOnGlobalCallBack.AdType
import com.galtalin.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

import timber.log.Timber

abstract class AhzxApplication : BaseApplication(), IAhzxParamsProvider {

  companion object {
    /**
     * Assigned in onCreate before Koin starts, so it is null only before the Application has been
     * created.
     */
    var app: Application? = null
      private set
  }

  /**
   * Set when an activity excluded from AutoSize stops; the next adapted activity to resume reads
   * it, reapplies density and clears it.
   */
  private var mFromAutoSizeCancelActivity = false

  /**
   * Resolved from Koin on first access, so it must not be read before startKoin in onCreate;
   * afterAgreePolicy is the reader here.
   */
  protected val mMainApi: MainApi by lazy { inject<MainApi>().value }

  /**
   * 上次进入后台时间 ms
   */
  private var mPreHotLaunchTime = 0L

  /**
   * Read only by onForeground; pauseBgSplashAd and resumeBgSplashAd toggle it, and it starts
   * enabled.
   */
  private var mBgSplashAdEnable = true

  /**
   * 后台热启动广告 Activity黑名单
   */
  private val mHotSplashAdBlackList = arrayOf(
      "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity"
  )

  /**
   * 热启动统计事件
   * <key, value>: 热启动事件 key 和 是否触发了 value
   */
  private val mHotLaunchEventMap: MutableMap<String, Boolean> by lazy {
    // Built lazily on first access, by which time a subclass override of mHotLaunchEventKeyArray
    // is already set; a null array gives an empty map, and duplicate keys collapse into one entry.
    mutableMapOf<String, Boolean>().apply {
      // Every key starts false; onForeground later sets all of them true, and nothing here sets
      // them back.
      mHotLaunchEventKeyArray?.forEach { key ->
        put(key, false)
      }
    }
  }

  /**
   * 暂停后台时展示开屏广告
   */
  fun pauseBgSplashAd() {
    mBgSplashAdEnable = false
  }

  /**
   * 恢复后台时展示开屏广告
   */
  fun resumeBgSplashAd() {
    mBgSplashAdEnable = true
  }

  /**
   * 热启动统计事件Array
   */
  open val mHotLaunchEventKeyArray: Array<String>? = null

  /**
   * 获取当前Activity
   */
  val currentActivity: Activity? get() = mActivityLifeCycle.mCurrActivity

  @CallSuper
  override fun onCreate() {
    super.onCreate()
    // Set before startKoin and init so that code running during setup can already reach the static
    // reference.
    app = this@AhzxApplication

    // Koin must be started before init and afterAgreePolicy, because mMainApi and the Context
    // lookup in onActivityCreated resolve through it.
    startKoin {
      androidContext(this@AhzxApplication)
      modules(AhzxModule.viewModelModule, AhzxModule.netModule)
    }

    init()
  }

  @CallSuper
  open fun init() {
    val channel = AhzxLib.getUmengChannel(this)
    // EventBus registration happens only in debug builds, so showResponseException receives events
    // only there.
    if (isDebug()) {
      // Timber日志框架
      Timber.plant(Timber.DebugTree())
      // EventBus
      EventBus.getDefault().register(this)
    }

    // 监听Activity生命周期（用于实现后台Splash广告）
    registerActivityLifecycleCallbacks(mActivityLifeCycle)

    //-------------------------------------------------------------------------------------------//
    // topOn广告-初始化
    //-------------------------------------------------------------------------------------------//
    TopOnLib.initFirst(this)

    //-------------------------------------------------------------------------------------------//
    // 友盟 -> init
    //-------------------------------------------------------------------------------------------//
    UMConfigure.preInit(this, getUMengAppKey(), channel)

    // 取消以下Activity的屏幕适配
    AutoSizeConfig.getInstance().externalAdaptManager
        .addCancelAdaptOfActivity(Stub_Activity::class.java)
        .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
        .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
        .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
        .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
        .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
        .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
        .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
        .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
        .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
        .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
        .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
        .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
        .addCancelAdaptOfActivity(splashActivityClass)
        .addCancelAdaptOfActivity(hotSplashActivityClass)
  }

  /**
   * 用户同意隐私政策后执行的初始化（签名校验、友盟、TopOn、广告配置）
   */
  @CallSuper
  open fun afterAgreePolicy(adOptionLoadedCallback: suspend () -> Unit) {
    // On a signature mismatch the method returns before the coroutine is launched, so
    // adOptionLoadedCallback is not invoked on that path.
    if (SignCheck(this, getSignSHA1Info()).check().not()) {
      showAppSignErrorDialog()
      return
    }

    // 有用户信息
    AhzxSpHelper.getRequestSession(this)?.let {
      // A stored session becomes the Cookie header in NetConfig.COMMON_HEADERS for later requests;
      // with no session the stored user info is cleared instead.
      NetConfig.COMMON_HEADERS["Cookie"] = it
    } ?: run {
      // 无用户信息 -> 清除用户信息
      AhzxLib.clearUserInfo(this)
    }

    initUmeng()

    val channel = AhzxLib.getUmengChannel(this)

    Timber.e("umengChannel：$channel")

    //-------------------------------------------------------------------------------------------//
    // topOn-声明
    //-------------------------------------------------------------------------------------------//
    initTopOn(channel)

    // The launch is not tied to any lifecycle; the caller learns that it has finished only through
    // adOptionLoadedCallback.
    GlobalScope.launch {
      try {
        // A failing child fails this scope alone; its error reaches the catch below, and the
        // launch itself stays active, so the callback in finally still runs.
        coroutineScope {
          // 广告初始化
          val adOptionDeferred = async {
            // runCatching logs a request failure, and getOrNull returns null, which the !! turns
            // into a NullPointerException that leaves this async block before any placement code
            // is assigned.
            AdOptionUtil.mAdOptionInfo = runCatching {
              val baseReq = BaseReq(
                DevicesIdUtils.getDeviceId(this@AhzxApplication),
                getPacketSha(),
                "ANDROID",
                channel,
                versionCode,
                AdOptionUtil.userIsAuditor()
              )
              mMainApi.getInfos(baseReq)
            }.onFailure {
              Timber.e("AhzxApplication getAdOptionInfo error: ${it.message}")
            }.getOrNull()!!
            // 循环遍历广告配置信息
            AdOptionUtil.mAdOptionInfo.adConfig.forEach {
              Timber.e("adType:${it.adType}")
              when (it.adType) {
                AdType.SPLASH_1 -> AhzxAdConstants.AD_SPLASH_CODE_1 = "${it.adLocationCode}"
                AdType.SPLASH_2 -> AhzxAdConstants.AD_SPLASH_CODE_2 = "${it.adLocationCode}"
                AdType.INTERSTITIAL -> AhzxAdConstants.AD_INTERSTITIAL_CODE = "${it.adLocationCode}"
                AdType.BANNER -> AhzxAdConstants.AD_BANNER_CODE = "${it.adLocationCode}"
                AdType.REWARD -> AhzxAdConstants.AD_REWARD_CODE = "${it.adLocationCode}"
                AdType.NATIVE -> AhzxAdConstants.AD_NATIVE_CODE = "${it.adLocationCode}"
                AdType.SWITCH -> Timber.e("other ad type")
                else -> Timber.e("不知啥星球来的类型：${it.adType}，赶紧排查吧~")
              }
            }
            Timber.e("******广告配置信息******")
            with(AhzxAdConstants) {
              Timber.e("开屏广告ID1：$AD_SPLASH_CODE_1")
              Timber.e("开屏广告ID2：$AD_SPLASH_CODE_2")
              Timber.e("插屏广告ID：$AD_INTERSTITIAL_CODE")
              Timber.e("激励广告ID：$AD_REWARD_CODE")
              Timber.e("横幅广告ID：$AD_BANNER_CODE")
              Timber.e("信息流广告ID：$AD_NATIVE_CODE")
            }
          }
          // 查询用户信息
          val queryUserInfoDeferred = async {
            // All errors are caught here, so this child can never fail the scope; only the ad
            // option request can make awaitAll throw.
            try {
              if (AhzxLib.getUserInfo(this@AhzxApplication) != null) {
                AhzxLib.queryUserInfo(this@AhzxApplication)
              }
            } catch (e: Throwable) {
              Timber.d("AhzxApplication queryUserInfo error: ${e.message}")
            }
          }
          // Both requests run concurrently; if the ad option child fails, the scope cancels the
          // other child and this line throws.
          awaitAll(adOptionDeferred, queryUserInfoDeferred)
          // Runs only after both children have completed and the ad option request has succeeded,
          // so a failed config fetch skips the active-user upload.
          if (AhzxSpHelper.isFirstLaunch(this@AhzxApplication)) {
            // 上报用户活跃
            AhzxLib.storeAdvertisingUserActiveUpload()
          }
        }
      } catch (e: Exception) {
        Timber.e("AhzxApplication afterAgreePolicy error:  ${e.message}")
      } finally {
        Timber.e("AhzxApplication afterAgreePolicy finally")
        // The callback runs on the main thread whether the scope succeeded, failed or was
        // cancelled.
        withContext(Dispatchers.Main) {
          adOptionLoadedCallback()
        }
      }
    }
  }

  open fun initUmeng() {
    // debug模式下开启日志
    UMConfigure.setLogEnabled(isDebug())
    // 测试包Crash上报相关参数关闭处理
    if (AhzxLib.getUmengChannel(this) == "test") {
      // Only the "test" channel turns off Java, native and ANR crash logs, so crash reports from
      // test packages stay out of Umeng.
      UMCrash.initConfig(
          bundleOf(
              "enableJavaLog" to false,
              "enableNativeLog" to false,
              "enableANRLog" to false
          )
      )
    }
    // Sdk初始化
    UMConfigure.init(
        this, UMConfigure.DEVICE_TYPE_PHONE, ""
    )
  }

  /**
   * Installs one global callback for every TopOn ad event; adShow and adVideoStart upload eCPM,
   * and adError shows a dialog that appears only in the test channel.
   */
  open fun initTopOn(umengChannel: String) {
    TopOnLib.init(this, getTopOnAppId(), getTopOnAppKey(), isDebug(), umengChannel)

    TopOnLib.topOnGlobalCallBack = object : TopOnGlobalCallBack() {
      override fun adLoad(adType: AdType, adInfo: ATAdInfo?) {
        Timber.d("adLoad, adType: $adType, adInfo: $adInfo")
      }

      override fun adShow(adType: AdType, adInfo: ATAdInfo?) {
        Timber.d("adShow, adType: $adType, adInfo: $adInfo")
        Timber.e("adShow, ecpm：${adInfo?.ecpm}")
        Timber.e("adShow, ecpmPrecision：${adInfo?.ecpmPrecision}")
        Timber.e("adShow, ecpmLevel：${adInfo?.ecpmLevel}")
        // Types outside these six, such as SWITCH, neither store a splash eCPM nor upload one.
        if (!arrayOf(
                AdType.SPLASH_1, AdType.SPLASH_2,
                AdType.INTERSTITIAL, AdType.REWARD,
                AdType.NATIVE, AdType.BANNER
            ).contains(adType)
        ) return
        // Each splash slot keeps its own last-shown eCPM under its own preference key, converted
        // to Float.
        if (adType == AdType.SPLASH_1 && adInfo != null) {
          AhzxSpHelper.setSplashEcpm(
              this@AhzxApplication,
              "sp_ecpm_splash_1",
              adInfo.ecpm.toFloat()
          )
        }
        if (adType == AdType.SPLASH_2 && adInfo != null) {
          AhzxSpHelper.setSplashEcpm(
              this@AhzxApplication,
              "sp_ecpm_splash_2",
              adInfo.ecpm.toFloat()
          )
        }
        // 所有广告统一上传ecpm
        storeAdvertisingUploadEcpm(adInfo, adType)
      }

      override fun adClick(adType: AdType, adInfo: ATAdInfo?) {
        Timber.d("adClick, adType: $adType, adInfo: $adInfo")
      }

      override fun adClose(adType: AdType, adInfo: ATAdInfo?) {
        Timber.d("adClose, adType: $adType, adInfo: $adInfo")
      }

      override fun adError(adType: AdType, adError: AdError?) {
        Timber.d("adError, adType: $adType, adError: $adError")
        showTopOnAdErrorDialog(adType, adError)
      }

      override fun adVideoStart(adType: AdType, adInfo: ATAdInfo?) {
        Timber.d("adVideoStart, adType: $adType, adInfo: ${adInfo?.ecpm}")
        // Of all the ad types, only REWARD uploads here, so a reward ad reaches
        // storeAdvertisingUploadEcpm from both adShow and its video start.
        if (!arrayOf(
                AdType.REWARD
            ).contains(adType)
        ) return
        // 激励广告视频开始时上传ecpm
        storeAdvertisingUploadEcpm(adInfo, adType)
      }

      override fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean) {
        Timber.d("adVideoEnd, adType: $adType, adInfo: $adInfo, isPlayOver: $isPlayOver")
      }

      override fun adReward(adInfo: ATAdInfo?) {
        Timber.d("adReward, adInfo: ${adInfo?.ecpm}")
      }
    }
  }

  /**
   * A null adInfo uploads nothing; otherwise the upload runs in its own coroutine and any error is
   * logged and dropped, so an ad callback never waits on or fails with the network.
   */
  private fun storeAdvertisingUploadEcpm(adInfo: ATAdInfo?, adType: AdType) {
    adInfo?.run {
      GlobalScope.launch {
        try {
          Timber.e("storeAdvertisingUploadEcpm: $ecpm")
          Timber.e("storeAdvertisingUploadPlacementId: $placementId")
          Timber.e("storeAdvertisingUploadAdType: $adType")
          AhzxLib.storeAdvertisingAdEcpmUpload(ecpm.toString(), placementId, adType)
        } catch (e: Throwable) {
          Timber.d("storeAdvertisingCollectAdIncome error: ${e.message}")
        }
      }
    }
  }

  /**
   * 热启动开屏广告的Activity
   */
  open val hotSplashActivityClass: Class<AhzxSplashActivity> get() = splashActivityClass

  fun uploadWarnUserInfo() {
    Timber.e("该用户应该拉进小黑屋~")
  }

  /**
   * Shows a dialog only when the channel is "test" and the current activity is a FragmentActivity;
   * otherwise the error is only logged.
   */
  private fun showTopOnAdErrorDialog(adType: AdType, adError: AdError?) {
    // 仅测试渠道
    if (AhzxLib.getUmengChannel(this) != "test") {
      return
    }
    currentActivity?.let {
      with(it as? FragmentActivity) {
        if (this != null) {
          bindDialog<AhzxDialogResponseExceptionBinding> {
            setLayout(R.layout.ahzx_dialog_response_exception)
            setAction { binding, _ ->
              binding.title.text = "广告加载失败"
              binding.msg.text = "${adType.name}广告加载失败：${adError?.desc}"
            }
          }.show(this)
        }
      }
    }
  }

  /**
   * No channel check here, so any build shows this dialog, as long as the current activity is a
   * FragmentActivity; otherwise nothing is shown and afterAgreePolicy still stops.
   */
  private fun showAppSignErrorDialog() {
    currentActivity?.let {
      with(it as? FragmentActivity) {
        if (this != null) {
          bindDialog<AhzxDialogResponseExceptionBinding> {
            setLayout(R.layout.ahzx_dialog_response_exception)
            setAction { binding, _ ->
              binding.title.text = "签名错误"
              binding.msg.text = "请检查签名文件是否使用正确"
            }
          }.show(this)
        }
      }
    }
  }

  /**
   * Runs on the main thread because the dialog touches views; it also needs the "test" channel and
   * a FragmentActivity on top.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun showResponseException(responseExceptionEvent: ResponseExceptionEvent) {
    // 仅测试渠道
    if (AhzxLib.getUmengChannel(this) != "test") {
      return
    }
    currentActivity?.let {
      with(it as? FragmentActivity) {
        if (this != null) {
          bindDialog<AhzxDialogResponseExceptionBinding> {
            setLayout(R.layout.ahzx_dialog_response_exception)
            setAction { binding, _ ->
              binding.msg.text = responseExceptionEvent.msg
            }
          }.show(this)
        }
      }
    }
  }

  /**
   * Used for the AutoSize exclusion, for the hot launch target, to check whether the splash itself
   * is on top, and as the activity restarted after a process kill.
   */
  abstract val splashActivityClass: Class<AhzxSplashActivity>

  /**
   * Holds the shared lifecycle logic; it is a field initialized at construction, so it exists
   * before onCreate registers it in init.
   */
  private val mActivityLifeCycle = object : BaseActivityLifeCycle() {

    private val GLOBAL_TEXT_VIEW_TAG = "global_debug_text_view_tag"

    override fun onActivityCreated(
      activity: Activity,
      savedInstanceState: Bundle?
    ) {
      super.onActivityCreated(activity, savedInstanceState)

      if (!shouldShowDeviceId()) {
        return
      }

      // 展示DeviceId
      val deviceId = DevicesIdUtils.getDeviceId(activity)
      (activity.window.decorView as? FrameLayout)?.let {
        // The tag check stops a second device-ID label from being added to the same window.
        if (it.findViewWithTag<View>(GLOBAL_TEXT_VIEW_TAG) != null) return

        val tv = TextView(activity)
        // Shows only the last six characters; an ID shorter than that is shown in full.
        tv.text = deviceId.takeLast(6)
        tv.textSize = 14f
        tv.setTextColor(0xff999999.toInt())
        tv.tag = GLOBAL_TEXT_VIEW_TAG
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
          gravity = android.view.Gravity.END
          topMargin = QMUIDisplayHelper.dp2px(GlobalContext.get().get<Context>(), 52)
          rightMargin = QMUIDisplayHelper.dp2px(GlobalContext.get().get<Context>(), 20)
        }
        it.addView(tv, layoutParams)
      }
    }

    // Requires privacy consent first; after that the ID is shown unless the app status is "ONLINE"
    // with ads enabled.
    private fun shouldShowDeviceId(): Boolean {
      if (AhzxSpHelper.isAgreement(this@AhzxApplication).not()) {
        return false
      }
      AdOptionUtil.getConfigs().run {
        // 非线上状态或不展示广告时显示DeviceId
        return appStatus != "ONLINE" || !isShowAd
      }
    }

    /**
     * Activity进入前台（注意：不是resume）
     */
    override fun onForeground(activity: Activity) {
      // The guards leave only this run block through return@run, so the hot launch event keys
      // below are marked on every foreground, whether or not an ad is shown.
      run {
        // 未同意隐私
        if (AhzxSpHelper.isAgreement(this@AhzxApplication).not()) {
          return@run
        }

        // 不展示后台开屏广告，跳过
        if (AdOptionUtil.adIsShow(AdType.SPLASH_1, "bg_splash_ad").not()) {
          return@run
        }
        if (mBgSplashAdEnable.not()) return@run
        // The interval is seconds from the config, times 1000; with 30 seconds and a return 20000
        // ms after onBackground, 20000 > 30000 is false and no ad shows. A null value counts as 0,
        // so any gap passes, as does the first foreground, when mPreHotLaunchTime is still 0.
        val adCanLoadInterval =
            System.currentTimeMillis() - mPreHotLaunchTime > (AdOptionUtil.adNumValue(
                AdType.SPLASH_1,
                "bg_splash_ad"
            ) ?: 0) * 1000
        if (adCanLoadInterval.not()) return@run
        // 当前是广告Activity，忽略
        if (currentActivity?.javaClass?.name == splashActivityClass.name ||
            currentActivity?.javaClass?.name == hotSplashActivityClass.name
        ) return@run
        // 当前是广告关联Activity，忽略
        if (mHotSplashAdBlackList.contains(activity.javaClass.name)) return@run

        AhzxSplashActivity.hotLaunch(activity, splashActivityClass)
        activity.overridePendingTransition(R.anim.scale_in, 0)
      }

      // 标记所有热启动事件已触发
      mHotLaunchEventMap.keys.forEach { mHotLaunchEventMap[it] = true }
    }

    override fun onBackground(activity: Activity) {
      // This stamp is the start of the gap that onForeground measures against the configured
      // interval.
      mPreHotLaunchTime = System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
      super.onActivityResumed(activity)

      // Only until a splash activity first resumes: if the first resumed activity is a different
      // one, the process was entered without going through the splash screen.
      if (mSplashActivityShowed.not()) {
        if (activity is AhzxSplashActivity) {
          mSplashActivityShowed = true
        } else {

          // 被系统回收后恢复时，重新启动开屏页
          if (this@AhzxApplication.isNeedReStartWhenKilledBySystem()) {
            IntentStarter.create(this@AhzxApplication)
                .withFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .startActivity(splashActivityClass)
            Process.killProcess(Process.myPid())
            return
          }

          // mSplashActivityShowed is not set in this branch, so every resume of a non-splash
          // activity runs afterAgreePolicy again until an AhzxSplashActivity resumes.
          afterAgreePolicy {}
        }
      }

      // Density is reapplied only when coming back from an excluded activity, and only if the
      // resumed one is itself adapted; it uses the activity's external adapt info when registered,
      // else the global setting.
      if (!AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass) &&
          mFromAutoSizeCancelActivity
      ) {
        mFromAutoSizeCancelActivity = false
        val externalAdaptInfo =
            AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(activity.javaClass)
        if (externalAdaptInfo != null) {
          AutoSize.autoConvertDensityOfExternalAdaptInfo(
              activity, externalAdaptInfo
          )
        } else {
          AutoSize.autoConvertDensityOfGlobal(activity)
        }
      }
    }

    override fun onActivityStopped(activity: Activity) {
      // Marks that an excluded activity was on screen, so the next adapted activity to resume
      // restores its own density.
      if (AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass)) {
        mFromAutoSizeCancelActivity = true
      }
    }
  }

  /**
   * 开屏Activity是否展示过
   */
  private var mSplashActivityShowed = false

  /**
   * 是否需要在内存被系统回收后重新启动Activity
   */
  open fun isNeedReStartWhenKilledBySystem() = false

}
