/*
 * Shows the view model's list of emote image URLs in a swipeable pager and lets the user step
 * between them, save the current image or the whole list to the device's pictures, or share the
 * current image. The view model holds the list (oPhotoData) and the shown position (oIndex), and
 * the pager listener and the previous and next buttons keep that position in step with the pager.
 * Each share or save first runs the same gate: if the app is online and the user is not VIP, it
 * opens VipFragment and stops. Otherwise it asks for storage permissions and does the work only
 * once they are granted. Single saves and shares go through downloadImage, and album saves go
 * through saveMediaToStorage, which counts the saves still running so that only the last one to
 * finish closes the loading dialog.
 */
package com.sollalia.emote.app.module.emote

import android.Manifest
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galtalin.base.ktx.longToast
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.module.dialog.FavorableCommentDialog
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.lib.utils.AppStoreUtils
import com.galtalin.permission.AhzxPermissionKtx.requestPermissionsWithDescription
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.sollalia.emote.app.R
import com.sollalia.emote.app.common.SpHelper
import com.sollalia.emote.app.data.bean.ShareChannel
import com.sollalia.emote.app.databinding.FragmentEmoteDetailBinding
import com.sollalia.emote.app.module.base.MYBaseFragment
import com.sollalia.emote.app.module.dialog.LoadDialog
import com.sollalia.emote.app.module.dialog.ShareDialog
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.sollalia.emote.app.utils.Config
import com.sollalia.emote.app.utils.Utils
import com.sollalia.emote.app.utils.download.DownloadListener
import com.sollalia.emote.app.utils.download.DownloadUtils
import com.sollalia.emote.app.widget.ActionBarAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * Registered in onActivityCreated as the view model's action target, which is how resourceUnlock
 * on this page gets reached.
 */
class EmoteDetailFragment :
    MYBaseFragment<FragmentEmoteDetailBinding, EmoteDetailViewModel>(), EmoteDetailViewModel.ViewModelAction {

    companion object {
        /**
         * Both storage permissions are asked for before every save or share, and each request
         * passes them as a list.
         */
        val requestList = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        /**
         * Opens this fragment through IntentStarter with the bundle as its data, and passes `any`
         * to IntentStarter.create unchanged.
         */
        fun start(any: Any, bundle: Bundle) {
            IntentStarter.create(any).withData(bundle).startFragment(EmoteDetailFragment::class.java)
        }
    }

    /**
     * Koin builds the view model with this fragment's arguments bundle as its parameter.
     */
    override val mViewModel: EmoteDetailViewModel by viewModel() { parametersOf(arguments) }
    /**
     * Created on first use and then reused for every share.
     */
    private val shareDialog: ShareDialog by lazy { ShareDialog() }
    internal val loadDialog: LoadDialog by lazy { LoadDialog() }

    /**
     * The binding gets its lifecycle owner, this page and the view model before the action bar and
     * pager are set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.setViewModelAction(this)
        setActionBar()
        initViewPager()

        // Needs oPhotoData to be non-null and oIndex to lie within it, since both are used here
        // without checks.
        Timber.e("当前emote url:" + mViewModel.oPhotoData!![mViewModel.oIndex])
    }

    /**
     * Inflates one page view per URL up front and starts its Glide load at once, so the adapter
     * only attaches and detaches views that are already prepared.
     */
    private fun initViewPager() {
        val imgList = ArrayList<View>()
        mViewModel.oPhotoData?.forEach {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_area_photo, null)
            val img = view.findViewById<ImageView>(R.id.imgPhoto)!!
            // A URL ending in "gif" is loaded as an animated GIF, with the decoded resource cached
            // on disk; any other URL is loaded as an ordinary image.
            if (it.endsWith("gif")) {
                Glide.with(requireActivity()).asGif().load(it)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(img)
            } else {
                Glide.with(requireActivity()).load(it).into(img)
            }
            imgList.add(view)
        }
        // The offscreen limit equals the number of pages, so the pager keeps every page attached
        // instead of destroying the ones far from the current page.
        mViewBinding.viewPager.offscreenPageLimit = mViewModel.oPhotoData!!.size
        mViewBinding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = mViewModel.oPhotoData!!.size
            // instantiateItem returns the page view itself as the key, so a plain comparison is
            // enough to match a view to its key.
            override fun isViewFromObject(view: View, obj: Any) = view == obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The same prepared view instance is added back each time its page returns.
                container.addView(imgList[position])
                return imgList[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(imgList[position])
            }
        }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swipes update oIndex, and the share and single-save actions read the URL from
            // oIndex.
            override fun onPageSelected(position: Int) {
                mViewModel.oIndex = position
            }

        })
        // Opens the pager at the index the view model starts with.
        mViewBinding.viewPager.currentItem = mViewModel.oIndex
    }

    /**
     * Back finishes the whole host activity. The right icon shares the current image after the VIP
     * gate and permission request.
     */
    private fun setActionBar() {
        with(ActionBarAdapter) { mViewBinding.actionBar.setViewBack {
            activity?.finish()
        }
        mViewBinding.actionBar.setViewRightIcon {
            if (AdOptionUtil.appIsOnline()) {
                if (!AhzxLib.userIsVip(requireContext())) {
                    toast("请开通会员，会员享所有功能~")
                    VipFragment.start(this@EmoteDetailFragment)
                    return@setViewRightIcon
                }
            }
            // The URL is read before the permission prompt, so the image shared is the one on
            // screen when the icon was tapped, even if the page changes while the prompt is up.
            val url = mViewModel.oPhotoData!![mViewModel.oIndex]
            requestPermissionsWithDescription(
                requestList.toList(),
                "分享图片，需要访问您手机的存储权限的读写",
                "拒绝，将无法正常使用该功能",
                {
                    longToast("请开启相应的权限才能正常使用")
                },
                {
                    // With isShare set to true, the finished download opens the share dialog
                    // instead of showing the saved toast.
                    downloadImage(url, true)
                }
            )
        } }

    }

    /**
     * Does nothing on the first page; otherwise it moves oIndex back by one and moves the pager
     * with it.
     */
    fun oClickPrePhoto(view: View) {
        if (mViewModel.oIndex > 0) {
            mViewModel.oIndex--
            mViewBinding.viewPager.currentItem = mViewModel.oIndex
        }
    }

    /**
     * The upper bound is size - 1. With three images, oIndex 1 moves to 2, and oIndex 2 stays
     * where it is.
     */
    fun oClickNextPhoto(view: View) {
        if (mViewModel.oIndex < mViewModel.oPhotoData!!.size - 1) {
            mViewModel.oIndex++
            mViewBinding.viewPager.currentItem = mViewModel.oIndex
        }
    }

    /**
     * Saves every image in the list under a name built from its URL, skipping names already found
     * in Pictures.
     */
    fun onClickSaveAlbum(view: View) {
        if (AdOptionUtil.appIsOnline()) {
            if (!AhzxLib.userIsVip(requireContext())) {
                toast("请开通会员，会员享所有功能~")
                VipFragment.start(this)
                return
            }
        }
        requestPermissionsWithDescription(
            requestList.toList(),
            "保存专辑，需要访问您手机的存储权限的读写",
            "拒绝，将无法正常使用该功能",
            {
                longToast("请开启相应的权限才能正常使用")
            },
            {
                val list = mViewModel.oPhotoData
                loadDialog.showDialog(requireActivity(), Color.BLACK, false)
                // Reset before counting, so a count left over from an earlier album save does not
                // carry into this one.
                albumSavesLeft = 0
                list?.forEachIndexed { index, url ->
                    Timber.e("index：$index")
                    Timber.e("url：$url")
                    // 按后缀（gif 或其他）决定保存的文件名
                    val fileName: String = if (url.endsWith("gif")) {
                        (Utils.strToMd5(url) + ".gif")
                    } else {
                        (Utils.strToMd5(url) + ".jpg")
                    }

                    // The skip check looks in the Pictures directory the album save writes to,
                    // with an MD5-of-URL name, so the same URL always maps to the same file name.
                    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
                    // Example: with three URLs where one was saved before, albumSavesLeft ends the
                    // loop at 2 and two saves start.
                    if (!file.exists()) {
                        // Each save counts while it runs; the last one to finish hides the
                        // loading dialog and shows the success toast.
                        albumSavesLeft++
                        saveMediaToStorage(fileName, url)
                    }
                }
                // Every image was saved before: nothing runs, so nothing else hides the dialog.
                if (albumSavesLeft == 0) {
                    loadDialog.hideDialog()
                    toast("已保存到相册")
                }
            }
        )
    }

    /** Album saves still running; read and written on the main thread only. */
    private var albumSavesLeft = 0

    /**
     * Fetches one image through Glide, opens an output in the shared Pictures location, writes the
     * image to it, then updates the album counter on success or error.
     */
    private fun saveMediaToStorage(fileName: String, imageUrl: String) {
        // A GIF keeps its own bytes, so it stays animated; any other image is saved as JPEG.
        val isGif = fileName.endsWith(".gif")
        mViewModel.execute {
            // get() blocks until the source file or the full-size bitmap is ready, so this block
            // must not run on the main thread.
            val target = if (isGif) {
                // asFile().submit() returns Glide's downloaded source file, and that file's bytes
                // are later copied unchanged.
                Glide.with(requireContext()).asFile().load(imageUrl).submit()
            } else {
                // SIZE_ORIGINAL asks Glide for the bitmap at the image's own dimensions rather
                // than at a view-sized scale.
                Glide.with(requireContext()).asBitmap().load(imageUrl).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            }
            val image = target.get()
            // From Android 10 (Q) on, the image is written through MediaStore with a relative path
            // under Pictures. Earlier versions write a File straight into the public Pictures
            // directory.
            val stream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = activity?.contentResolver
                resolver?.let {
                    val contentValues = ContentValues().apply {
                        // The display name is the MD5-based name, the MIME type follows the name's
                        // suffix, and the relative path places the file under Pictures.
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, if (isGif) "image/gif" else "image/jpeg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let { resolver.openOutputStream(uri) }
                }
            } else {
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(directory, fileName)
                // FileOutputStream truncates any existing file with the same name before writing.
                FileOutputStream(file)
            }
            // The stream is null when there is no activity or the MediaStore insert returns no
            // URI. Nothing is written then, and the save fails.
            checkNotNull(stream) { "no output stream for $fileName" }.use {
                // The GIF branch gives a File and the other branch gives a Bitmap, so the type of
                // the result decides how it is written.
                if (image is Bitmap) {
                    // JPEG at quality 100, the highest setting.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } else {
                    (image as File).inputStream().use { gif -> gif.copyTo(it) }
                }
            }
            // Hands the bitmap back to the image loader instead of keeping it held.
            Glide.with(requireContext()).clear(target)
        }.onSuccess {
            Timber.e("download success")
            // The decrement happens first, so only the save that takes the count from 1 to 0 hides
            // the dialog and shows the saved toast.
            if (--albumSavesLeft == 0) {
                // An exception from hiding the dialog is printed and does not stop the toast.
                try {
                    loadDialog.hideDialog()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                toast("已保存到相册")
            }
        }.onError {
            Timber.e("error message:" + it.message)
            // A failure leaves the count and hides the dialog at once with an error toast.
            // Example: with 3 saves where the first fails, the count goes 3 to 2, then the two
            // successes take it to 1 and then 0, and the last of them shows the saved toast.
            albumSavesLeft--
            try {
                loadDialog.hideDialog()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            toast("下载错误")
        }
    }

    /**
     * Uses the same VIP gate and permission request as sharing, then downloads the current image
     * as a plain save.
     */
    fun onClickSavePhoto(view: View) {
        if (AdOptionUtil.appIsOnline()) {
            if (!AhzxLib.userIsVip(requireContext())) {
                toast("请开通会员，会员享所有功能~")
                VipFragment.start(this)
                return
            }
        }
        requestPermissionsWithDescription(
            requestList.toList(),
            "保存单张图片，需要访问您手机的存储权限的读写",
            "拒绝，将无法正常使用该功能",
            {
                longToast("请开启相应的权限才能正常使用")
            },
            {
                // The URL is read only after the permission is granted, so it is the image on
                // screen at that moment.
                val url = mViewModel.oPhotoData!![mViewModel.oIndex]
                downloadImage(url, false)
            }

        )
    }

    /**
     * Downloads the URL into Config's photo storage directory through DownloadUtils. The loading
     * dialog shows on start and is hidden on finish or failure.
     */
    internal fun downloadImage(url: String, isShare: Boolean) {
        val downloadUtil = DownloadUtils(Config.getPhotoExtractStorageDirectory())
        downloadUtil.downloadFile(url, object : DownloadListener {
            override fun onStart() {
                loadDialog.showDialog(requireActivity(), Color.BLACK, false)
            }

            override fun onProgress(progress: Int) {

            }

            override fun onFinish(filePath: String?, fileName: String?) {
                loadDialog.hideDialog()
                // A page left before the download ended has nothing to share into or tell.
                if (!isAdded) return
                if (isShare) {
                    // Each channel button shares the downloaded file and requires filePath to be
                    // non-null.
                    shareDialog.showDialog(requireActivity(), false, {
                        shareImage(requireActivity(), filePath!!, ShareChannel.WECHAT)
                    }, {
                        shareImage(requireActivity(), filePath!!, ShareChannel.QQ)
                    })
                } else {
                    // Posts the media scan and toast to the main thread, whichever thread calls
                    // onFinish.
                    requireActivity().runOnUiThread {
                        MediaScannerConnection.scanFile(activity, arrayOf(filePath), null) { path, uri ->
                            Timber.e("path=>${path}")
                        }// 使其刷新到系统相册
                        toast("已保存至相册")
                    }
                }
            }

            override fun onFailure(message: String?) {
                toast("下载失败，请重新尝试~")
                loadDialog.hideDialog()
            }
        })
    }

    /**
     * Wraps the file in a content URI from this app's FileProvider authority. FileProvider throws
     * if the path is outside the directories that provider is set up to share.
     */
    internal fun shareImage(fragmentActivity: FragmentActivity, path: String, shareChannel: ShareChannel) {
        val imageUri = FileProvider.getUriForFile(
            fragmentActivity,
            "com.sollalia.emote.app.provider",
            File(path)
        )
        val shareIntent = Intent()
        // For the WECHAT and QQ channels the component pins the intent to one package and
        // activity; any other channel leaves it open.
        if (shareChannel == ShareChannel.WECHAT) {
            shareIntent.component =
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"
                )
        } else if (shareChannel == ShareChannel.QQ) {
            shareIntent.component =
                ComponentName(
                    "com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity"
                )
        }
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        shareIntent.type = "image/*"

        fragmentActivity.startActivity(Intent.createChooser(shareIntent, "分享图片"))
    }

    /**
     * Shows the comment dialog only when the app is online, comments are allowed and the stored
     * status says the user has not commented yet; otherwise it does nothing.
     */
    override fun resourceUnlock() {
        val favorableCommentStatus = SpHelper.getFavorableCommentStatus(requireContext())
        if (AdOptionUtil.appIsOnline() && AdOptionUtil.showCanComment() && !favorableCommentStatus) {
            val dialog = FavorableCommentDialog()
            dialog.showDialog(requireActivity()) {
                // The app-store step runs in this fragment's lifecycle scope, so it is cancelled
                // when the fragment is destroyed.
                this@EmoteDetailFragment.lifecycleScope.launch {
                    AppStoreUtils.gotoAppStoreRandomComment(
                        this@EmoteDetailFragment.requireContext(),
                        this@EmoteDetailFragment,
                        "comment.txt",
                        12,
                        { success, errMsg ->
                            if (success) {
                                // Stores the status first so the dialog is not offered again, then
                                // downloads the current image as a normal save once permissions
                                // are granted.
                                SpHelper.setFavorableCommentStatus(this@EmoteDetailFragment.requireContext(), true)
                                this@EmoteDetailFragment.requestPermissionsWithDescription(
                                    requestList.toList(),
                                    "保存当前文件需要访问您手机的读写权限",
                                    "拒绝访问该权限，部分功能不能正常使用~",
                                    {
                                        this@EmoteDetailFragment.longToast("请开启相应的权限才能正常使用")
                                    },
                                    {
                                        val url = mViewModel.oPhotoData!![mViewModel.oIndex]
                                        downloadImage(url, false)
                                    }
                                )
                            } else {
                                // The reminder appears only when an error message came back, not
                                // on every failure.
                                errMsg?.let {
                                    Toast.makeText(this@EmoteDetailFragment.requireContext(), "只有好评才可以免费添加一次哟！", Toast.LENGTH_LONG).show()
                                }

                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Turns off the base fragment's toolbar, since the layout's actionBar handles back and share.
     */
    override fun isSupportToolbar(): Boolean = false
}
