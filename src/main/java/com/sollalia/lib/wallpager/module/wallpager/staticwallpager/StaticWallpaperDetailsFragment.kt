/*
 * Shows a list of wallpapers one page at a time in a vertically snapping RecyclerView, starting at
 * the position held by the view model, and lets the user share, download or apply each page's
 * first image asset. The adapter binds each page's buttons to the private helpers below. Share
 * looks for a local copy and otherwise calls downloadWallpaper, which calls share again once the
 * file is written. The three set methods fetch and decode the image and hand it to
 * WallpaperManager, differing only in the screen flags. When the app reports itself online, each
 * action needs a one-use mFreeTimes pass, granted by a reward ad in onVipCallBack, or a true
 * result from WallpagerLib.checkUserPermission; storage permissions are then requested before any
 * download or wallpaper change.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.adapter.BaseViewHolder
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.permission.AhzxPermissionKtx
import com.galtalin.topon.TopOnGlobalCallBack
import com.bumptech.glide.Glide
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.WallpagerLib
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperDetailsBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import com.sollalia.lib.wallpager.module.dialog.LoadDialog
import com.sollalia.lib.wallpager.module.dialog.UnlockDialogKtx
import com.sollalia.lib.wallpager.module.dialog.showSetWallpaperTypeDialog
import com.sollalia.lib.wallpager.module.dialog.showShareWallpaperDialog
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.ImgUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.io.File
import java.net.URL

/**
 * Implements ViewModelAction so that, once onFragmentCreated registers this fragment, the view
 * model can reach onVipCallBack.
 */
class StaticWallpaperDetailsFragment :
    MYBaseListFragment<FragmentStaticWallpaperDetailsBinding, StaticWallpaperDetailsViewModel, WallpagerResourceModel>(),
    StaticWallpaperDetailsViewModel.ViewModelAction {
    /**
     * Koin builds the view model with the fragment's arguments as its parameter; setRecyclerView
     * then reads bundlePosition and bundleWallpaperList from it.
     */
    override val mViewModel: StaticWallpaperDetailsViewModel by viewModel { parametersOf(arguments) }

    /**
     * One adapter serves every page, and each bind replaces the page's click listeners, so every
     * closure holds the item bound at that moment.
     */
    override val mAdapter: CommonAdapter<WallpagerResourceModel> =
        object : CommonAdapter<WallpagerResourceModel>(
            itemCallback = ListHelper.getSimpleItemCallback(),
            variableId = BR.viewModel,
            lifecycleOwner = this
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_viewpager_static_wallpaper_details
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder<ViewDataBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                // A position past the submitted list gets only the base bind, with no image load
                // and no listeners.
                if (position < currentList.size) {
                    val item = currentList[position]
                    //加载壁纸图片
                    val imgView = holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_wallpaper)
                    // An item without assets loads nothing and shows the error image, so a
                    // recycled view does not keep the previous item's wallpaper.
                    Glide.with(holder.itemView.context)
                        .load(item?.asset?.firstOrNull()?.url)
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_error)
                        .into(imgView);
                    //设置返回
                    holder.itemView.findViewById<ImageView>(R.id.img_back).setOnClickListener {
                        // Back closes the whole hosting activity rather than only this fragment.
                        requireActivity().finish()
                    }
                    //设置转发
                    val imgShare = holder.itemView.findViewById<ImageView>(R.id.img_share)
                    imgShare.setOnClickListener {
                        // An item without assets has nothing to share, download or set.
                        val url = item?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                        if (AdOptionUtil.appIsOnline()) {  // 在线
                            // Online gate: the click goes on if a reward pass is held or
                            // checkUserPermission returns true; otherwise it does nothing here.
                            if (!mFreeTimes && !WallpagerLib.checkUserPermission(requireActivity())) {
                                return@setOnClickListener
                            }
                            // Clearing the pass makes it cover one action: after a reward sets it
                            // true, the first share goes through and a second click depends on
                            // checkUserPermission again.
                            mFreeTimes = false
                            // The first asset is always the one shared, downloaded or set.
                            showShareDialog(imgShare.context, url)
                        } else {
                            // Offline, no pass or permission check is applied.
                            showShareDialog(imgShare.context, url)
                        }
                    }
                    //设置下载
                    val imgDown = holder.itemView.findViewById<ImageView>(R.id.img_download)
                    imgDown.setOnClickListener {
                        val url = item?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                        if (AdOptionUtil.appIsOnline()) {  // 在线
                            // Same gate and one-use pass as the share button.
                            if (!mFreeTimes && !WallpagerLib.checkUserPermission(requireActivity())) {
                                return@setOnClickListener
                            }
                            mFreeTimes = false
                            downloadWallpaper(url)
                        } else {
                            downloadWallpaper(url)
                        }
                    }
                    //设置壁纸
                    holder.itemView.findViewById<TextView>(R.id.ll_set_wallpaper)
                        .setOnClickListener {
                            val url = item?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                            if (AdOptionUtil.appIsOnline()) {  // 在线
                                if (!mFreeTimes && !WallpagerLib.checkUserPermission(requireActivity())) {
                                    return@setOnClickListener
                                }
                                mFreeTimes = false
                                // The dialog gets the view model and reports the chosen type
                                // through the callback, which applies the url captured above.
                                showSetWallpaperTypeDialog(requireActivity(),
                                    mViewModel
                                ) { type ->
                                    // Dialog result 2 sets the home screen, 1 the lock screen, and
                                    // any other value sets both.
                                    when (type) {
                                        2 -> setWallpaper(url)
                                        1 -> setLockWallpaper(url)
                                        else -> setLockAndWallpaper(url)
                                    }
                                }
                            } else {
                                // Offline path: the same dialog and type mapping, without the
                                // gate.
                                showSetWallpaperTypeDialog(requireActivity(),
                                    mViewModel
                                ) { type ->
                                    when (type) {
                                        2 -> setWallpaper(url)
                                        1 -> setLockWallpaper(url)
                                        else -> setLockAndWallpaper(url)
                                    }
                                }
                            }
                        }
                }
            }
        }

    /**
     * One lazily created dialog is shared by the three set methods; each shows it before the fetch
     * and hides it on success or error.
     */
    private val loadDialog by lazy { LoadDialog() }
    /**
     * Requested before every download and every wallpaper change.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // 可通过 canScrollVertically 禁止纵向滑动
    private val mLayoutManager: LinearLayoutManager by lazy {
        // The default constructor gives vertical orientation, so pages move up and down.
        object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean {
                // Vertical scrolling is allowed only while the fragment flag is true and the base
                // manager would allow it.
                return this@StaticWallpaperDetailsFragment.canScrollVertically && super.canScrollVertically()
            }
        }
    }
    /**
     * Start page, copied from the view model's bundlePosition in setRecyclerView.
     */
    private var mCurrentPosition = 0

    /**
     * Binds the page, view model and lifecycle owner to the layout and registers this fragment as
     * the view model's action target before onActivityCreated builds the list.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.viewModelAction = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is set up here because mLayoutManager is built from requireActivity().
        setRecyclerView()
        // 显示全屏广告
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inters_ad_wallpaper_detail")) {
            // The interstitial is shown only when its placement is enabled; its completion
            // callback does nothing.
            showInterstitialAd(requireActivity(), "inters_ad_wallpaper_detail") { }
        }
    }

    private var mCurrentItem = 0

    /**
     * 设置数据源&RecyclerView的滑动监听
     */
    private fun setRecyclerView() {
        mCurrentPosition = mViewModel.bundlePosition
        // 数据源加载
        if (!(mViewModel.bundleWallpaperList.isNullOrEmpty()) && mViewModel.bundleWallpaperList!!.size > 0) {
            // Submitted only when the list has entries; a null or empty list leaves the adapter as
            // it was.
            mAdapter.submitList(mViewModel.bundleWallpaperList)
        }
        // 滑动监听
        val helper = PagerSnapHelper()
        // The snap helper settles each fling on exactly one page.
        helper.attachToRecyclerView(mRecyclerView)
        // Keeps up to six pages bound off-screen, so swiping back over them does not rebind and
        // reload their images.
        mRecyclerView.setItemViewCacheSize(6)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsReverseScroll = dy < 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = helper.findSnapView(mLayoutManager) ?: return
                    mCurrentItem = mLayoutManager.getPosition(snapView)
                }
            }
        })
        // Position 0 is already on screen, so a jump is needed only for a later page; for example
        // bundlePosition 3 puts item 3 at the top with no offset.
        if (mCurrentPosition != 0) {
            Timber.tag("TAG").e("mCurrentPosition： $mCurrentPosition")
            mLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
        }
    }

    /**
     * The base list fragment uses this manager, so the scroll flag above applies to the list.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return mLayoutManager
    }

    /**
     * Read by mLayoutManager on every vertical scroll check.
     */
    private var canScrollVertically = true

    /**
     * Item clicks do nothing; each page handles its own buttons in the adapter.
     */
    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
    }

    /**
     * One-use pass from a rewarded ad, set by the reward callback in onVipCallBack and cleared by
     * the next gated online action.
     */
    private var mFreeTimes = false
    private var mIntersNum = 0
    private var mIsReverseScroll = false

    /**
     * 设置锁屏及主屏幕壁纸
     */
    private fun setLockAndWallpaper(imgUrl: String) {
        // The manager is taken before the permission request and used later in the success
        // callback.
        var wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
        AhzxPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            },
            {
                // isCanBack lets the user dismiss the dialog while the image is fetched.
                loadDialog.showDialog(requireActivity(), "设置中...", isCanBack = true)
                mViewModel.execute {
                    // The stream is closed after decoding; the bitmap becomes onSuccess's
                    // argument, and a thrown network error goes to onError.
                    URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                }
                    .onSuccess { bitmap ->
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                        )
                        // Reached after setBitmap with FLAG_SYSTEM or FLAG_LOCK, which applies the
                        // same image to the home and lock screens in one call.
                        loadDialog.hideDialog()
                        toast("设置成功")
                    }
                    .onError {
                        loadDialog.hideDialog()
                        toast("设置失败")
                    }
            }
        )
    }

    /**
     * 设置锁屏壁纸
     */
    private fun setLockWallpaper(imgUrl: String) {
        var wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
        AhzxPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            },
            {
                loadDialog.showDialog(requireActivity(), "设置中...", isCanBack = true)
                mViewModel.execute {
                    // Same fetch and decode as setLockAndWallpaper; only the flag differs,
                    // FLAG_LOCK here, so the home screen is left unchanged.
                    URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                }
                    .onSuccess { bitmap ->
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        loadDialog.hideDialog()
                        toast("设置成功")
                    }
                    .onError {
                        loadDialog.hideDialog()
                        toast("设置失败")
                    }
            }
        )
    }

    /**
     * 设置主屏幕壁纸
     */
    private fun setWallpaper(imgUrl: String) {
        var wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
        AhzxPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            },
            {
                loadDialog.showDialog(requireActivity(), "设置中...", isCanBack = true)
                mViewModel.execute {
                    // FLAG_SYSTEM here, so only the home screen changes and the lock screen is
                    // left as it was.
                    URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                }
                    .onSuccess { bitmap ->
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        loadDialog.hideDialog()
                        toast("设置成功")
                    }
                    .onError {
                        loadDialog.hideDialog()
                        toast("设置失败")
                    }
            }
        )
    }

    /**
     * 分享壁纸
     * 先判断本地是否有此壁纸，若有则直接调起分享，若无则先下载再调起
     */
    private fun showShareDialog(context: Context, imgUrl: String) {
        // The path is a plain string join of the storage directory and the name derived from the
        // URL, and it matches the path downloadWallpaper writes, which is how a download is found
        // here.
        val imgFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + ImgUtils.getFileNameWithSuffix(imgUrl))
        if (imgFile.exists()) {
            showShareWallpaperDialog(requireActivity()) {
                // The authority is the package name plus .provider, so it has to match the app's
                // FileProvider declaration or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", imgFile)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Grants the chosen receiving app read access to the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(intent, "分享壁纸"))
            }
        } else {
            // No local copy: download with isShowShareDialog true, whose success calls back here
            // and now finds the file.
            downloadWallpaper(imgUrl, true)
        }
    }

    /**
     * 下载壁纸资源
     */
    private fun downloadWallpaper(imgUrl: String, isShowShareDialog: Boolean = false) {
        // Download has no loading dialog; the user sees only a toast when it ends.
        AhzxPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "下载壁纸资源，需要访问手机存储权限",
            "请同意相关权限，否则无法正常使用",
            {
                toast("拒绝将无法正常使用该功能,需要手动开启")
            },
            {
                mViewModel.execute {
                    val imgFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + ImgUtils.getFileNameWithSuffix(imgUrl))
                    // Creates the storage directory on first use.
                    imgFile.parentFile?.mkdirs()
                    // Each download truncates and overwrites any existing file of the same name.
                    // Both streams are closed even if the copy throws; the partial file is then
                    // deleted, so a later share downloads again, and the error goes to onError.
                    try {
                        URL(imgUrl).openStream().use { input ->
                            imgFile.outputStream().use { output -> input.copyTo(output) }
                        }
                    } catch (e: Exception) {
                        imgFile.delete()
                        throw e
                    }
                    // The written file is the execute result.
                    imgFile
                }
                    .onSuccess {
                        // For a share, this re-enters showShareDialog; the file now exists, so the
                        // share dialog opens instead of a second download.
                        if (isShowShareDialog) {
                            showShareDialog(requireContext(), imgUrl)
                        } else {
                            toast("下载成功")
                        }
                    }
                    .onError {
                        toast("下载失败")
                    }
            }
        )
    }

    /**
     * Only when the reward placement is enabled does the unlock dialog appear, with one choice
     * playing a reward ad and the other possibly an interstitial; otherwise nothing is shown.
     */
    override fun onVipCallBack() {
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD, "reward_ad_unlock_resource")) {
            UnlockDialogKtx.showUnlockDialog(this,
                {
                    showRewardAd(requireActivity(), "reward_ad_unlock_resource") {
                        // The reward result becomes the pass: true allows exactly one gated
                        // action, false leaves the gate closed.
                        mFreeTimes = it
                    }
                },
                {
                    if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inters_ad_wallpaper_detail")) {
                        showInterstitialAd(requireActivity(), "inters_ad_wallpaper_detail") { }
                    }
                },
            )
        }
    }

    companion object {
        /**
         * Opens this fragment through IntentStarter, passing the bundle as its data and any
         * unchanged to IntentStarter.create.
         */
        fun start(any: Any, bundle: Bundle) {
            IntentStarter.create(any)
                .withData(bundle)
                .startFragment(StaticWallpaperDetailsFragment::class.java)
        }
    }
}
