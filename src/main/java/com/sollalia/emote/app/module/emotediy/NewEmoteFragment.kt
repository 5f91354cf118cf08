/*
 * Builds an emote editor where the user picks a photo template or a gallery image, switches to
 * text mode to place a single TextSticker on a StickerView, and restyles that sticker from a font
 * list and a color list. Text typed in editContent passes through oContent in NewEmoteViewModel
 * into the current sticker. The view model also keeps mDefaultResId, oNewTypeImage,
 * mCurrentTextTypeFace, mCurrentTextColor and the style and color lists, whose selected flags
 * drive the rows. Saving checks, in order, login, VIP status while the app is online, and storage
 * permission, then writes the StickerView to a file and offers an explicit share intent. The font
 * and color handlers and the text watcher only act once a current sticker exists, so text mode
 * must be entered before styling.
 */
package com.sollalia.emote.app.module.emotediy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtalin.base.arch.list.adapter.BaseViewHolder
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.adapter.OnItemClickListener
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.module.wechatlogin.WeChatLoginActivity
import com.galtalin.lib.utils.AdOptionUtil
import com.galtalin.permission.AhzxPermissionKtx
import com.bumptech.glide.Glide
import com.fyb.flying.sticker.BitmapStickerIcon
import com.fyb.flying.sticker.ResizeIconEvent
import com.fyb.flying.sticker.ScaleIconEvent
import com.fyb.flying.sticker.Sticker
import com.fyb.flying.sticker.StickerView
import com.fyb.flying.sticker.TextSticker
import com.sollalia.emote.app.BR
import com.sollalia.emote.app.R
import com.sollalia.emote.app.common.ListHelper
import com.sollalia.emote.app.data.bean.PhotoTemplateBean
import com.sollalia.emote.app.data.bean.TextColorBean
import com.sollalia.emote.app.data.bean.TextStyleBean
import com.sollalia.emote.app.databinding.FragmentNewEmoteBinding
import com.sollalia.emote.app.module.base.MYBaseFragment
import com.sollalia.emote.app.module.dialog.TwoBtnDialog
import com.sollalia.emote.app.module.mine.vip.VipFragment
import com.sollalia.emote.app.utils.Config
import com.sollalia.emote.app.utils.Utils
import com.sollalia.emote.app.widget.ActionBarAdapter
import com.sollalia.lib.wallpager.module.dialog.ShareDialogKtx
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import android.webkit.MimeTypeMap
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NewEmoteFragment : MYBaseFragment<FragmentNewEmoteBinding, NewEmoteViewModel>() {

    /**
     * Storage permissions requested both before saving the emote and before picking an image from
     * the phone.
     */
    companion object {
        //请求保存权限 列表
        val requestList = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * Starts this fragment through IntentStarter from the given caller, passing the optional
         * bundle along as data.
         */
        fun start(any: Any, bundle: Bundle? = null) {
            IntentStarter.create(any)
                .withData(bundle)
                .startFragment(NewEmoteFragment::class.java)
        }
    }

    override val mViewModel: NewEmoteViewModel by viewModel()
    /**
     * Binds the lifecycle owner, this page (whose click handlers such as onClickSwitchText the
     * layout calls) and the view model. It then builds the action bar, the three lists and the
     * sticker view before attaching the text watcher.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        setActionBar()
        //初始化照片模板
        initPhotoTemplateRecyclerView()

        //初始化文字样式列表
        initTextStyleRecyclerView()
        //初始化颜色选择列表
        initTextColorRecyclerView()
        //初始化表情控件
        initSticker()
        mViewBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit is copied into oContent and then into the current sticker; for example, a
            // 20-character input keeps only its first 18 characters in oContent and shows a toast,
            // and the sticker receives those 18.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.oContent.value = s.toString()
                if (s.toString().length > 18) {
                    mViewModel.oContent.value = s.toString().substring(0, 18)
                    toast("最多支持18个汉字~")
                }

                // Skipped when no sticker is selected; the cast relies on the current sticker
                // being a TextSticker, the only sticker type this class adds.
                if (mViewBinding.stickerView.currentSticker != null) {
                    val textSticker = mViewBinding.stickerView.currentSticker as TextSticker
                    // An empty value is replaced by a single space, so the sticker is never given
                    // empty text.
                    textSticker.text =
                        if (Utils.isNotEmpty(mViewModel.oContent.value)) mViewModel.oContent.value else " "
                    // resizeText recomputes the text layout and replace puts the sticker back into
                    // the view; the width of the resulting drawable bounds is then passed to
                    // resize, with 0 as the second argument.
                    textSticker.resizeText()
                    mViewBinding.stickerView.replace(textSticker)
                    val sticker =
                        mViewBinding.stickerView.currentSticker
                    val width: Int? =
                        (sticker as? TextSticker)?.drawable?.bounds?.width()
                    if (width != null) {
                        textSticker.resize(width, 0)
                    }
                }
            }

        })
    }


    /*
    *设置通用导航
     */
    private fun setActionBar() = with(ActionBarAdapter) {
        // The back button finishes the hosting activity.
        mViewBinding.actionBar.setViewBack {
            activity?.finish()
        }

        // Saving passes through gates in order. The sticker view must be visible, hold at least
        // one sticker, and the edit box must have text. Then the user must be logged in, then
        // (only when appIsOnline is true) be VIP, and finally grant storage permission. Each
        // failing gate opens a screen or shows a toast and stops.
        mViewBinding.actionBar.setViewRightTitle {
            if (
                mViewBinding.stickerView.visibility != View.GONE
                && mViewBinding.stickerView.stickerCount > 0
                && !Utils.isEmpty(mViewBinding.editContent.text)
            ) {
                //未登录时先进行登录
                if (AhzxLib.getUserInfo(requireContext()) == null) {
                    // With no user info, the login activity opens and the click ends; saving needs
                    // another tap after logging in.
                    WeChatLoginActivity.start(this@NewEmoteFragment)
                    return@setViewRightTitle
                }

                //用户只有是会员，或者在审核期间修改表情才能保存
                val isOnline = AdOptionUtil.appIsOnline()
                // When appIsOnline returns false this check is skipped, so any logged-in user can
                // save.
                if (isOnline && AhzxLib.userIsVip(requireContext()).not()) {
                    //保存：如果当前用户不是会员，则需要提示用户前往购买会员
                    VipFragment.start(this@NewEmoteFragment)
                    return@setViewRightTitle
                }

                // On grant, the agree block saves the StickerView to Config.getEmoteFilePath() and
                // continues only if the returned file is not empty and exists on disk.
                AhzxPermissionKtx.requestPermissionsWithDescription(
                    this@NewEmoteFragment,
                    requestList,
                    "保存当前表情，需要您同意授予文件存储、读取权限才能正常使用",
                    "未获得权限无法使用上述功能",
                    disAgree = {
                        toast("未同意该权限，可在应用设置中重新赋予该权限")
                    },
                    agree = {
                        val file =
                            mViewBinding.stickerView.save(Config.getEmoteFilePath())
                        if (Utils.isNotEmpty(file) && file.exists()) {
                            // After a successful save, a two-button dialog asks whether to share
                            // the image right away.
                            val dialog = TwoBtnDialog.buildDialog(
                                "温馨提示",
                                "已保存至相册，是否立即分享？",
                                "分享"
                            )

                            // Touching outside does not close the dialog, so the user has to pick
                            // one of the two buttons; the listener is attached right after show.
                            dialog.setMargin(30)
                                .setOutCancel(false)
                                .show(childFragmentManager)

                            // sure closes the dialog and opens the share picker; cancel closes it
                            // and also finishes the activity.
                            dialog.setTwoBtnListener(object : TwoBtnDialog.TwoBtnListener {
                                override fun sure() {
                                    dialog.dismiss()
                                    // The share callback receives the chosen shareBean and builds
                                    // an ACTION_SEND intent that carries the saved file as
                                    // EXTRA_STREAM.
                                    ShareDialogKtx.showShareDialog(this@NewEmoteFragment, { shareBean ->
                                        val intent = Intent(Intent.ACTION_SEND)
                                        //通过FileProvider获取文件Uri
                                        val inputUri: Uri = FileProvider.getUriForFile(
                                            requireContext(),
                                            context?.packageName + ".provider",
                                            file
                                        )

                                        // The Uri comes from FileProvider with the authority
                                        // packageName + ".provider"; getUriForFile throws unless a
                                        // provider with that authority is declared and its paths
                                        // cover the saved file.
                                        intent.putExtra(Intent.EXTRA_STREAM, inputUri)
                                        //获取分享文件类型
                                        val extension = MimeTypeMap.getFileExtensionFromUrl(inputUri.path)
                                        // The MIME type is looked up from the extension of the Uri
                                        // path, so a path ending in .png gives image/png; when no
                                        // extension is found the type stays null.
                                        val mimeType = if ("" != extension)
                                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                                        else
                                            null
                                        intent.type = mimeType
                                        //设置分享选择的应用
                                        intent.component = ComponentName(shareBean.packName!!, shareBean.className!!)
                                        // The component is set explicitly from shareBean's package
                                        // and class names, both asserted non-null, so the intent
                                        // goes straight to that app instead of a system chooser.
                                        requireActivity().startActivity(intent)
                                    })
                                }

                                override fun cancel() {
                                    dialog.dismiss()
                                    activity?.finish()
                                }
                            })
                        } else {
                            toast("保存失败，请退出重新试试~")
                        }
                    },
                )
            } else {
                // Reached when the sticker view is hidden, holds no sticker, or the edit box is
                // empty.
                toast("请先编辑文字信息~")
            }
        }
    }


    /**
     * Configures the two corner icons, a white background, free dragging and confinement to the
     * view's bounds. The operation listener only logs and changes no state.
     */
    private fun initSticker() {
        //指定边框图标资源id, 生成插件实例
        val drawableLeft = ContextCompat.getDrawable(requireContext(), R.drawable.ic_icon_delet)
        // Icon id 1 uses the delete drawable but carries a ResizeIconEvent with compression on and
        // zoom off. Width is kept between 50dp and 90% of the screen width, so a 1080px-wide
        // screen gives a 972px maximum, and height has a 50dp minimum.
        val delIcon = BitmapStickerIcon(drawableLeft, 1)
        val event = ResizeIconEvent(
            canCompress = true,
            canZoom = false,
            minWidth = QMUIDisplayHelper.dp2px(requireContext(), 50),
            maxWidth = (QMUIDisplayHelper.getScreenWidth(context) * 0.9).toInt(),
            minHeight = QMUIDisplayHelper.dp2px(requireContext(), 50),
            scaleCount = 0
        )
        delIcon.iconEvent = event

        val drawableRight =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_icon_zoom)
        // Icon id 2 uses the zoom drawable and scales the sticker through ScaleIconEvent.
        val zoomIcon = BitmapStickerIcon(drawableRight, 2)
        zoomIcon.iconEvent = ScaleIconEvent()

        // 2. 设置图标样式
        mViewBinding.stickerView.setIcons(listOf(delIcon, zoomIcon))
        //设置背景色
        mViewBinding.stickerView.setBackgroundColor(Color.WHITE)
        //设置是否可以被锁定，锁定时不可拖动
        mViewBinding.stickerView.isLocked = false
        //设置是否限制在边界内
        mViewBinding.stickerView.isConstrained = true

        // 3. 设置事件监听
        mViewBinding.stickerView.onStickerOperationListener =
            object : StickerView.OnStickerOperationListener {
                // Every callback below only writes a Timber log at error level.
                override fun onStickerAdded(sticker: Sticker) {
                    Timber.e("******onStickerAdded******")
                }

                override fun onStickerClicked(sticker: Sticker) {
                    Timber.e("******onStickerClicked******")
                }

                override fun onStickerDeleted(sticker: Sticker) {
                    Timber.e("******onStickerDeleted******")

                }

                override fun onStickerDragFinished(sticker: Sticker) {
                    Timber.e("******onStickerDragFinished******")
                }

                override fun onStickerTouchedDown(sticker: Sticker) {
                    Timber.e("******onStickerTouchedDown******")

                }

                override fun onStickerZoomFinished(sticker: Sticker) {
                    Timber.e("******onStickerZoomFinished******")
                }

                override fun onStickerFlipped(sticker: Sticker) {
                    Timber.e("******onStickerFlipped******")
                }

                override fun onStickerDoubleTapped(sticker: Sticker) {
                    Timber.e("******onStickerDoubleTapped******")
                }

                override fun onStickerScaleFinishEd(sticker: Sticker) {
                    Timber.e("******onStickerScaleFinishEd******")
                }

            }

    }


    /**
     * 初始化模板列表
     */
    private fun initPhotoTemplateRecyclerView() {
        // Templates are shown four per row from photosData, with rows using item_emote_template.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBinding.recyclerView.adapter = object :
            CommonAdapter<PhotoTemplateBean>(ListHelper.getSimpleItemCallback(), BR.viewModel,
                onItemClickListener = object : OnItemClickListener<PhotoTemplateBean> {
                    override fun onItemClick(view: View, item: PhotoTemplateBean, position: Int) {
                        // The item whose resource id equals ic_icon_zoom_off is the entry for a
                        // custom photo: it asks for storage permission and then opens the picker.
                        // Any other item stores its resource id in mDefaultResId.
                        if (item.photoResId == R.drawable.ic_icon_zoom_off) {
                            //选择自定义照片 需要判断是否拥有文件读写权限
                            AhzxPermissionKtx.requestPermissionsWithDescription(
                                this@NewEmoteFragment,
                                requestList,
                                "新增当前手机里的图片，需要您同意授予文件存储、读取权限才能正常使用",
                                "未获得权限无法使用上述功能",
                                disAgree = {
                                    toast("未同意该权限，可在应用设置中重新赋予该权限")
                                },
                                agree = {
                                    chooseImage()
                                },
                            )
                        } else {
                            //选择默认图片
                            mViewModel.mDefaultResId.value = item.photoResId
                        }
                    }
                }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_emote_template
        }.apply { submitList(mViewModel.photosData) }
    }

    /** 选择图片 **/
    fun chooseImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 2001)
    }

    /** 可修改显示图片 **/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2001 with RESULT_OK is handled, and missing result data returns early. The
        // picked image goes into ivShowPhoto through Glide, and mDefaultResId is left unchanged.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            Glide.with(requireActivity())
                .load(uri)
                .into(mViewBinding.ivShowPhoto)
        }
    }


    /**
     * 初始化文字样式数据
     */
    private fun initTextStyleRecyclerView() {
        // Font styles are shown as a single horizontal row.
        mViewBinding.styleRecycleView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mViewBinding.styleRecycleView.adapter = object : CommonAdapter<TextStyleBean>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            BR.onClickListener,
            onItemClickListener = object : OnItemClickListener<TextStyleBean> {
                // Needs at least one sticker and a selected one, otherwise it toasts and returns.
                // It marks only the clicked item as selected, resubmits the list and calls
                // notifyDataSetChanged so every row rebinds with its new flag.
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(view: View, item: TextStyleBean, position: Int) {
                    // 当前是图片 无法编辑文字
                    if (mViewBinding.stickerView.stickerCount <= 0) {
                        toast("请再次点击文字按钮选项")
                        return
                    }
                    // 当前文字信息未选中
                    if (mViewBinding.stickerView.currentSticker == null) {
                        toast("请选择需要编辑的文字")
                        return
                    }
                    Timber.e("click color:$position fontPath：${item.fontPath}")
                    mViewModel.styleData.forEachIndexed { index, textStyleBean ->
                        textStyleBean.selected = index == position
                    }
                    (mViewBinding.styleRecycleView.adapter as CommonAdapter<TextStyleBean>)
                        .submitList(mViewModel.styleData)
                    (mViewBinding.styleRecycleView.adapter as CommonAdapter<*>)
                        .notifyDataSetChanged()
                    // The font path is kept in the view model so color clicks reuse it; an empty
                    // path falls back to Typeface.DEFAULT, and the stored color is passed along so
                    // the sticker keeps its color.
                    mViewModel.mCurrentTextTypeFace = item.fontPath
                    // 创建Typeface对象
                    val typeface = if (Utils.isNotEmpty(mViewModel.mCurrentTextTypeFace)) {
                        Typeface.createFromAsset(
                            requireActivity().assets,
                            mViewModel.mCurrentTextTypeFace
                        )
                    } else Typeface.DEFAULT
                    updateTextSticker(
                        typeface = typeface,
                        color = mViewModel.mCurrentTextColor
                    )
                }
            }) {

            // Each row previews its own font: the fontPath at the bound position is loaded from
            // assets on every bind, or DEFAULT is used when the path is empty.
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val tvStyle = holder.itemView.findViewById<TextView>(R.id.tv_show_text)!!
                val fontPath = mViewModel.styleData[position].fontPath
                if (!TextUtils.isEmpty(fontPath)) {
                    // 创建Typeface对象
                    val typeface = Typeface.createFromAsset(activity?.assets, fontPath)
                    // 应用Typeface到TextView
                    tvStyle.typeface = typeface
                } else {
                    tvStyle.typeface = Typeface.DEFAULT
                }
            }

            override fun getLayoutId(viewType: Int) = R.layout.item_text_style_layout
        }.apply { submitList(mViewModel.styleData) }
    }


    /**
     * 初始化颜色选择列表
     */
    private fun initTextColorRecyclerView() {
        // Colors are shown eight per row in a grid.
        mViewBinding.colorRecycleView.layoutManager = GridLayoutManager(requireContext(), 8)
        mViewBinding.colorRecycleView.adapter = object : CommonAdapter<TextColorBean>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            BR.onClickListener,
            onItemClickListener = object : OnItemClickListener<TextColorBean> {
                // Uses the same two sticker checks as the style list. The color string is stored
                // in mCurrentTextColor, and the font is rebuilt from mCurrentTextTypeFace so that
                // both are applied to the sticker together.
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(view: View, item: TextColorBean, position: Int) {
                    Timber.e("click color:$position")
                    // 当前是图片 无法编辑文字
                    if (mViewBinding.stickerView.stickerCount <= 0) {
                        toast("请再次点击文字按钮选项")
                        return
                    }
                    // 当前文字信息未选中
                    if (mViewBinding.stickerView.currentSticker == null) {
                        toast("请选择需要编辑的文字")
                        return
                    }
                    mViewModel.colorData.forEachIndexed { index, textColorBean ->
                        textColorBean.selected = index == position
                    }
                    (mViewBinding.colorRecycleView.adapter as CommonAdapter<TextColorBean>)
                        .submitList(mViewModel.colorData)
                    (mViewBinding.colorRecycleView.adapter as CommonAdapter<*>)
                        .notifyDataSetChanged()
                    mViewModel.mCurrentTextColor = item.color
                    // 创建Typeface对象
                    val typeface = if (Utils.isNotEmpty(mViewModel.mCurrentTextTypeFace)) {
                        Typeface.createFromAsset(
                            requireActivity().assets,
                            mViewModel.mCurrentTextTypeFace
                        )
                    } else Typeface.DEFAULT
                    updateTextSticker(
                        typeface = typeface,
                        color = mViewModel.mCurrentTextColor
                    )
                }
            }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_text_color_layout
        }.apply { submitList(mViewModel.colorData) }
    }


    /** 图片模式 */
    fun onClickSwitchImage(view: View) {
        // Image mode hides the sticker view only when a sticker exists, so the sticker is kept for
        // a later return to text mode; oNewTypeImage becomes true either way.
        if (mViewBinding.stickerView.stickerCount > 0) {
            mViewBinding.stickerView.visibility = View.GONE
        }
        mViewModel.oNewTypeImage.value = true
    }

    /** 文字模式 */
    fun onClickSwitchText(view: View) {
        // Text mode sets oNewTypeImage to false. When the view has no sticker it adds one centered
        // placeholder TextSticker; otherwise it only makes the view visible again. A sticker is
        // only added when the count is zero, so this path never adds a second one.
        mViewModel.oNewTypeImage.value = false
        if (mViewBinding.stickerView.stickerCount == 0) {
            val textSticker = TextSticker(requireContext())
            textSticker.text = "请输入文字信息"
            textSticker.setTextColor(Color.parseColor("#EAECFF"));
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
            textSticker.resizeText()
            mViewBinding.stickerView.addSticker(textSticker)
        } else {
            mViewBinding.stickerView.visibility = View.VISIBLE
        }
    }

    /**
     * 更新文字信息
     */
    private fun updateTextSticker(
        text: String? = null,
        typeface: Typeface? = null,
        color: String? = null,
        textSize: Int? = null
    ) {
        (mViewBinding.stickerView.currentSticker as TextSticker).let {
            // Callers must make sure currentSticker is a non-null TextSticker, as the click
            // handlers check first. Null or empty text and color leave the sticker's values
            // unchanged, while a null typeface resets it to DEFAULT.
            if (!TextUtils.isEmpty(text)){
                it.text = text
            }
            if (!TextUtils.isEmpty(color)) {
                it.setTextColor(color!!)
            }
            if (Utils.isNotEmpty(typeface)){
                it.typeface = typeface
            }else{
                it.typeface =Typeface.DEFAULT
            }
            // The layout is recomputed after the changes, and replace redraws the sticker in
            // place.
            it.resizeText()
            mViewBinding.stickerView.replace(it)
        }

    }


    /**
     * Tells the base fragment not to show its toolbar, since the layout provides its own action
     * bar.
     */
    override fun isSupportToolbar() = false

}
