/*
 * A full-screen vertical pager of live wallpaper videos: each page loops the video of its item's
 * first asset and offers back, share, download and set-as-wallpaper buttons. setRecyclerView loads
 * the list that the view model takes from the fragment's arguments, snaps one page at a time,
 * shows an interstitial on every fifth settled scroll, asks the view model for more items near the
 * end, and jumps to the starting position. Share, download and set pass through the same gate:
 * when the app is online, an action goes ahead only if a reward ad has granted one free use
 * (mFreeTimes) or checkUserPermission returns true, and each action that goes ahead clears the
 * free use. A downloaded file lands in the storage directory. A share or set then re-enters its
 * own method, while a plain download is copied into the device's video gallery.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.galtalin.base.arch.list.adapter.BaseViewHolder
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.ktx.longToast
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.permission.AhzxPermissionKtx
import com.galtalin.topon.TopOnGlobalCallBack
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.WallpagerLib
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperDetailsBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import com.sollalia.lib.wallpager.module.dialog.LoadDialog
import com.sollalia.lib.wallpager.module.dialog.UnlockDialogKtx
import com.sollalia.lib.wallpager.module.dialog.showSetWallpaperTypeDialog
import com.sollalia.lib.wallpager.module.dialog.showShareWallpaperDialog
import com.sollalia.lib.wallpager.module.service.VideoWallpaper
import com.sollalia.lib.wallpager.utils.Config
import com.sollalia.lib.wallpager.utils.DownloadUtil
import com.sollalia.lib.wallpager.utils.ImgUtils

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class LiveWallpaperDetailsFragment :MYBaseListFragment<FragmentLiveWallpaperDetailsBinding, LiveWallpaperDetailsViewModel, WallpagerResourceModel>(),
    LiveWallpaperDetailsViewModel.ViewModelAction {

    companion object{
        fun start(any: Any, bundle: Bundle) {
            IntentStarter.create(any).withData(bundle).startFragment(LiveWallpaperDetailsFragment::class.java)
        }
    }

    /**
     * Adapter position of the page the pager last settled on. It starts at the view model's
     * bundlePosition and is updated whenever a settled scroll snaps to a different position.
     */
    private var mCurrentPosition = 0
    /**
     * Set from the snapped page when a drag begins; onScrolled compares the current snap position
     * against it to tell the scroll direction.
     */
    private var mCurrentItem = 0 //上次划过的position
    /**
     * True when the page snapped during scrolling has a lower position than mCurrentItem, so the
     * user is moving back up the list.
     */
    private var mIsReverseScroll = false
    /**
     * Counts idle scroll states that have a valid snapped page; multiples of 5 trigger an
     * interstitial.
     */
    private var mIntersNum = 0

    override val mViewModel: LiveWallpaperDetailsViewModel by viewModel { parametersOf(arguments) }

    /**
     * Read by the layout manager below. While false, vertical scrolling is refused even where the
     * base manager would allow it.
     */
    private var canScrollVertically = true

    /**
     * Storage read and write permissions, requested before both setting and downloading a
     * wallpaper.
     */
    private val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * One free use, granted by a fully watched reward ad in onVipCallBack. The next online share,
     * download or set that passes the gate sets it back to false.
     */
    private var mFreeTimes = false

    /**
     * Binds the page and view model into the layout and registers this fragment as the view
     * model's ViewModelAction, whose onVipCallBack is implemented at the end of this class.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.apply {
            lifecycleOwner = this@LiveWallpaperDetailsFragment
            page = this@LiveWallpaperDetailsFragment
            viewModel = mViewModel
        }
        mViewModel.viewModelAction = this
    }

    /**
     * Builds the pager once the activity exists, then shows an entry interstitial if that
     * placement is enabled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setRecyclerView()
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL,"inters_ad_wallpaper_detail")){
            showInterstitialAd(this@LiveWallpaperDetailsFragment.requireActivity(),"inters_ad_wallpaper_detail"){}
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = mLayoutManager

    private val mLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(requireActivity()) {
            // 由 canScrollVertically 控制是否允许竖向滑动
            override fun canScrollVertically(): Boolean = canScrollVertically && super.canScrollVertically()
        }
    }

    /**
     * On every bind this adapter sets up the page's video and attaches fresh click listeners. Each
     * listener captures the model from that bind and reads the first asset's url when clicked.
     */
    override val mAdapter: CommonAdapter<WallpagerResourceModel> =
        object : CommonAdapter<WallpagerResourceModel>(
            ListHelper.getSimpleItemCallback<WallpagerResourceModel>(), BR.viewModel, onItemClickListener = this) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_viewpager_live_wallpaper_details

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)

                // Guards the lookup into currentList, so a position beyond the current list size
                // binds no video and gets no listeners.
                if (position < currentList.size) {
                    val model = currentList[position]
                    model?.apply {
                        // Only items with at least one asset get a visible video, and only the
                        // first asset's url is played.
                        if (asset != null && asset!!.isNotEmpty()){
                            val url = asset!![0].url
                            // MATCH_PARENT together with all four parent alignments makes the
                            // video fill the page.
                            val params = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            val videoView = holder.itemView.findViewById<VideoView>(R.id.video_detail)
                            videoView.layoutParams = params
                            videoView.visibility = View.VISIBLE
                            // The view must be stored under its position before startVideo,
                            // because startVideo and stopVideo look it up only through this array.
                            videoViewSparseArray.put(position,videoView)
                            startVideo(position,url!!)
                        }
                    }

                    // Back closes the whole host activity, not just this fragment.
                    holder.itemView.findViewById<ImageView>(R.id.img_back).setOnClickListener {
                        requireActivity().finish()
                    }
                    //分享按钮
                    holder.itemView.findViewById<ImageView>(R.id.img_share).apply {
                        setOnClickListener {
                        // An item without assets has nothing to share, download or set.
                        val url = model?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                        // Online: the action goes ahead only with a free use or a true
                        // checkUserPermission, then the free use is spent. Offline: the action
                        // goes ahead directly.
                        if (AdOptionUtil.appIsOnline()) {
                            if (!mFreeTimes && !WallpagerLib.checkUserPermission(this@LiveWallpaperDetailsFragment.requireActivity())) {
                                return@setOnClickListener
                            }
                            mFreeTimes = false
                            // Shares the local copy if it exists, otherwise downloads the file
                            // first and returns here.
                            showShareDialog(context, url)
                        } else showShareDialog(context, url)
                    }}

                    //下载按钮
                    holder.itemView.findViewById<ImageView>(R.id.img_download).setOnClickListener {
                        val url = model?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                        if (AdOptionUtil.appIsOnline()) {
                            if (!mFreeTimes && !WallpagerLib.checkUserPermission(this@LiveWallpaperDetailsFragment.requireActivity())) {
                                return@setOnClickListener
                            }
                            mFreeTimes = false
                            // Both flags are false, so a successful download is copied into the
                            // gallery instead of being shared or set.
                            downloadWallpaper(url, false, false)
                        } else downloadWallpaper(url, false, false)
                    }

                    //设置壁纸
                    holder.itemView.findViewById<TextView>(R.id.ll_set_wallpaper).apply {
                        setOnClickListener {
                            val url = model?.asset?.firstOrNull()?.url ?: return@setOnClickListener
                            if (AdOptionUtil.appIsOnline()) {
                                if (!mFreeTimes && !WallpagerLib.checkUserPermission(this@LiveWallpaperDetailsFragment.requireActivity())) {
                                    return@setOnClickListener
                                }
                                mFreeTimes = false
                                showSetWallpaperTypeDialog(this@LiveWallpaperDetailsFragment.requireActivity(),
                                    this@LiveWallpaperDetailsFragment.mViewModel){
                                        // Volume is on only for 0 (with sound), off for 1 or null.
                                        VideoWallpaper.isVolume = mViewModel.oWallpaperModel.value == 0
                                        setWallpaper(url)
                                    }
                            }
                            else {
                                showSetWallpaperTypeDialog(this@LiveWallpaperDetailsFragment.requireActivity(),
                                    this@LiveWallpaperDetailsFragment.mViewModel){
                                        VideoWallpaper.isVolume = mViewModel.oWallpaperModel.value == 0
                                        setWallpaper(url)
                                    }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Maps each adapter position to the VideoView last bound there; filled in onBindViewHolder and
     * read by startVideo and stopVideo.
     */
    private val videoViewSparseArray: SparseArray<VideoView> = SparseArray()

    /**
     * Stops the view first, then sets the path only if nothing is playing. Playback starts in the
     * prepared listener with looping on. That listener replaces the stopping one left by
     * stopVideo, which is why stopVideo must run first.
     */
    fun startVideo(position: Int, videoUrl: String) {
        stopVideo(position)
        videoViewSparseArray.get(position)?.apply {
            if (!isPlaying) {
                setVideoPath(videoUrl)
                setOnPreparedListener { mp ->
                    mp.setLooping(true)
                    mp.start()
                }
            }
        }
    }

    /**
     * Besides stopPlayback, installs a prepared listener that turns looping off and stops the
     * player, so a source that finishes preparing after this call does not start playing.
     */
    fun stopVideo(position: Int) {
        videoViewSparseArray.get(position)?.apply {
            stopPlayback()
            setOnPreparedListener{mp ->
                mp.isLooping = false
                mp.stop()
            }
        }
    }

    /**
     * Must run after the view model holds its bundle data, because both the starting position and
     * the list are read from it here.
     */
    private fun setRecyclerView() {
        mCurrentPosition = mViewModel.bundlePosition
        
        // An empty or null list submits nothing, leaving the pager empty.
        if (mViewModel.bundleWallpaperList != null && mViewModel.bundleWallpaperList!!.isNotEmpty()) {
            mViewModel.bundleWallpaperList?.size?.apply {
                if (this > 0) mAdapter.submitList(mViewModel.bundleWallpaperList)
            }
        }

        //创建PagerSnapHelper并绑定到RecycleView
        val helper = PagerSnapHelper()
        // Snaps to a single page after each fling or drag, giving the one-video-per-screen paging.
        helper.attachToRecyclerView(mRecyclerView)
        // Up to six off-screen pages are kept. A page taken back from this cache is not rebound,
        // so its bind-time startVideo does not run again.
        mRecyclerView.setItemViewCacheSize(6)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snapped view is the page the snap helper is settling on; with no such view
                // nothing is counted.
                val view: View? = helper.findSnapView(mRecyclerView.layoutManager)
                view?.apply {
                    val currentList = mAdapter.currentList
                    if (currentList.isNotEmpty()) {
                        val position = recyclerView.getChildAdapterPosition(view)
                        // NO_POSITION means the snapped view has no adapter position yet, so no
                        // counting or paging is done for it.
                        if(position == RecyclerView.NO_POSITION) return

                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // Every idle state with a valid snapped page counts, so the 5th,
                                // 10th and 15th settles each show an interstitial, even if the
                                // page did not change.
                                mIntersNum++
                                // 每滑动5次展示一次插屏广告
                                if (mIntersNum % 5 == 0){
                                    showInterstitialAd(this@LiveWallpaperDetailsFragment.requireActivity(),
                                        "inters_ad_wallpaper_detail"){}
                                }

                                // relativePosition is only logged.
                                val relativePosition = abs(position - mCurrentPosition)
                                Timber.tag("TAG").e("position = $position  信息流  = relativePosition =  $relativePosition  ====" +
                                        " mCurrentPosition = $mCurrentPosition")

                                // 距离列表末尾5条时加载更多
                                if (mAdapter.currentList.size - position == 5) mViewModel.onLoadMore()

                                //同步position
                                if (mCurrentPosition != position) mCurrentPosition = position
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // Records the page the drag starts from, which onScrolled uses as
                                // the reference for direction.
                                if (mCurrentPosition != -1) mCurrentItem = recyclerView.getChildAdapterPosition(view)
                            }
                            else -> {}
                        }
                    }
                }
            }

            /**
             * 滑动检测哪个item被选中
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While scrolling, compares the snap position with the drag's starting page. For
                // example, starting at 4 and snapping to 3 sets mIsReverseScroll to true; equal
                // positions leave it unchanged.
                val view: View? = helper.findSnapView(mLayoutManager)
                view?.apply {
                    val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
                    mLayoutManager.findViewByPosition(childAdapterPosition)

                    if (childAdapterPosition == mCurrentItem) return

                    mIsReverseScroll = childAdapterPosition < mCurrentItem//反向，即上滑
                }
            }
        })

        // Places the starting page's top at the top of the list; position 0 is skipped because the
        // list already starts there.
        if(mCurrentPosition!=0){
            Timber.tag("TAG").e("mCurrentPosition： $mCurrentPosition")
            mLayoutManager.scrollToPositionWithOffset(mCurrentPosition,0)
        }
    }

    /**
     * Created on first use, so pages that never download never build the dialog.
     */
    private val loadDialog: LoadDialog by lazy { LoadDialog() }

    // 设置壁纸
    private fun setWallpaper(videoUrl: String) {
        // Asks for storage permissions with a rationale. On grant, WallpaperPermissionCallback
        // receives the url; on denial, a toast asks the user to enable them manually.
        AhzxPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "设置壁纸需要访问手机的存储权限",
            "请同意相关权限，否则无法正常使用",
            { toast("拒绝将无法正常使用该功能,需要手动开启") },
            WallpaperPermissionCallback(videoUrl, this@LiveWallpaperDetailsFragment.requireActivity(),this)
        )
    }

    // 分享图片
    private fun showShareDialog(context: Context, videoUrl: String) {
        val fileName: String = ImgUtils.getFileNameWithSuffix(videoUrl)
        val localFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileName)
        if (localFile.exists()) {
            // The file exists, so the share dialog gets the local copy directly.
            showShareWallpaperDialog(this@LiveWallpaperDetailsFragment.requireActivity(), ShareWallpaperCallback(context,localFile))
        } else downloadWallpaper(videoUrl, isShowShareDialog = true, isSetWallpaper = false)
    }

    /**
     * The two flags pick what follows a download: share, set as wallpaper, or, when both are
     * false, a copy into the gallery.
     */
    private fun downloadWallpaper(videoUrl: String,
                                  isShowShareDialog: Boolean,
                                  isSetWallpaper: Boolean) {
        AhzxPermissionKtx.requestPermissionsWithDescription(
            this,
            PERMISSIONS.toList(),
            "下载壁纸资源，需要访问手机存储权限",
            "请同意相关权限，否则无法正常使用",
            {  toast("拒绝将无法正常使用该功能,需要手动开启") },
            {
                val fileName: String = ImgUtils.getFileNameWithSuffix(videoUrl)
                val localFile = File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileName)
                if (localFile.exists()) {
                    // With the file already present, a plain download only says so, a share
                    // re-enters showShareDialog on the main dispatcher, and a set re-enters
                    // setWallpaper, which requests permissions again.
                    if (!isShowShareDialog && !isSetWallpaper) toast("该图片已存在相册~")
                    if (isShowShareDialog) launch(Dispatchers.Main) { showShareDialog(requireActivity(), videoUrl) }
                    if (isSetWallpaper) setWallpaper(videoUrl)
                } else {
                    // Kept for the end of the download, which may come after the page is left.
                    val appContext = requireContext().applicationContext
                    // The dialog text says sharing or downloading; a set-wallpaper download also
                    // shows the downloading text.
                    if (isShowShareDialog) loadDialog.showDialog(requireActivity(), "分享中...", false, true)
                    else loadDialog.showDialog(requireActivity(), "下载中...", false, true)

                    // Saves under the same directory and file name that showShareDialog checks, so
                    // the re-entry after success finds the file and shares it.
                    DownloadUtil.get().download(videoUrl, Config.NBJY_WALLPAGER_STORAGE_DIR,
                        fileName, object : DownloadUtil.OnDownloadListener {
                            override fun onDownloadSuccess(file: File) {
                                // The dialog is hidden first on every success path, even if the
                                // page is gone.
                                loadDialog.hideDialog()
                                // A share or set needs the page; once it is left, only a plain
                                // download still finishes, into the gallery.
                                if (isShowShareDialog) { if (isAdded) showShareDialog(this@LiveWallpaperDetailsFragment.requireActivity(),videoUrl) }
                                else if (isSetWallpaper) { if (isAdded) setWallpaper(videoUrl) }
                                else {
                                    val values = ContentValues().apply {
                                        // Before Android Q, the DATA column points the gallery
                                        // entry at the downloaded file. From Q on, the file's
                                        // bytes are copied into the new entry through an output
                                        // stream instead.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) put(MediaStore.Video.Media.DATA, file.absolutePath)
                                        put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                                        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                                    }
                                    val uri = appContext.contentResolver
                                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri?.let { u -> appContext.contentResolver.openOutputStream(u)?.use { out -> file.inputStream().use { it.copyTo(out) } } }
                                    // Toasts use the application context and are posted to the
                                    // main looper, so they do not depend on the listener's thread
                                    // or on the page still being attached.
                                    if (uri != null) Handler(Looper.getMainLooper()).post { appContext.longToast("下载成功,请在手机相册中查看~") }
                                    else Handler(Looper.getMainLooper()).post { appContext.longToast("保存手机相册失败~") }
                                }
                            }

                            // Progress is ignored; the dialog shows only text while the download
                            // runs.
                            override fun onDownloading(progress: Int) {}
                            // On failure the dialog is hidden and a toast is posted, whichever
                            // follow-up the flags asked for.
                            override fun onDownloadFailed(e: Exception) {
                                loadDialog.hideDialog()
                                Handler(Looper.getMainLooper()).post { appContext.longToast("下载失败") }
                            }
                        })
                }
            }
        )
    }

    /**
     * Item clicks do nothing; all actions come from the page's own buttons.
     */
    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
    }

    /**
     * Runs only when the reward placement is enabled. The unlock dialog's first action plays a
     * reward ad: a full watch grants one free use, anything else clears it. The second action
     * shows an interstitial if that placement is enabled.
     */
    override fun onVipCallBack() {
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD,"reward_ad_unlock_resource")){
            UnlockDialogKtx.showUnlockDialog(this@LiveWallpaperDetailsFragment,{
                showRewardAd(this@LiveWallpaperDetailsFragment.requireActivity(),"reward_ad_unlock_resource"){
                    if (it){
                        mFreeTimes = true
                        toast("已获取免费使用次数，赶紧去使用吧~")
                    }else{
                        mFreeTimes = false
                        toast("请观看完整视频，才能免费使用一次哟~")
                    }
                }
            }, {
                if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL,"inters_ad_wallpaper_detail")){

                    showInterstitialAd(this@LiveWallpaperDetailsFragment.requireActivity(),"inters_ad_wallpaper_detail"){}
                }
            })
        }
    }
}
