/*
 * Builds and shows three dialogs on a FragmentActivity through bindDialog: two overloads for
 * picking how a wallpaper is applied, and one grid of share targets. Each dialog sets its layout,
 * dim and cancel rules, wires its view clicks inside setAction, and is then shown on the activity.
 * The wallpaper dialogs keep no state of their own. Their clicks write choices into the passed
 * view model's oWallpaperSetType (and, for live wallpapers, oWallpaperModel), and the confirm
 * button hands control back to the caller. The share dialog reports the clicked ShareBean through
 * its listener.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.adapter.OnItemClickListener
import com.galtalin.base.ktx.toast
import com.galtalin.lib.dialog.bindDialog
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.ShareBean
import com.sollalia.lib.wallpager.databinding.DialogLiveWallpaperTypeBinding
import com.sollalia.lib.wallpager.databinding.DialogShareLayoutBinding
import com.sollalia.lib.wallpager.databinding.DialogWallpaperTypeBinding
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel

/**
 * Static-wallpaper variant, in which the caller receives the chosen set type as an Int.
 */
fun showSetWallpaperTypeDialog(
    activity: FragmentActivity,
    viewModel: StaticWallpaperDetailsViewModel,
    setCallback: (Int) -> Unit
) {
    bindDialog<DialogWallpaperTypeBinding> {
        this.setLayout(R.layout.dialog_wallpaper_type)
        this.setDimAmount(0.7f)
        // With both cancel paths off, the dialog can only be left through closeDialog or btnEnter.
        this.setCanceledOnTouchOutside(false)
        this.setCanceledOnBackPressed(false)
        this.setAction { binding, dialog ->
            binding.run {
                this.viewModel = viewModel
                // With the activity as lifecycle owner, the binding can observe the view model's
                // values, so the chosen option shows on screen as it changes.
                this.lifecycleOwner = activity
                closeDialog.setOnClickListener { this@bindDialog.dismiss() }
                setWallpaperAndLockScreen.setOnClickListener {
                    // Each option only records its code (0, 1 or 2) in the view model, and nothing
                    // is applied until btnEnter.
                    viewModel.oWallpaperSetType.value = 0
                }
                setLockScreen.setOnClickListener {
                    viewModel.oWallpaperSetType.value = 1
                }
                setWallpaper.setOnClickListener {
                    viewModel.oWallpaperSetType.value = 2
                }
                btnEnter.setOnClickListener {
                    // If no option was ever clicked and the value is null, 0 is reported, the same
                    // code as setWallpaperAndLockScreen.
                    setCallback.invoke(viewModel.oWallpaperSetType.value ?: 0)
                    this@bindDialog.dismiss()
                }
            }
        }
    }.let {
        it.show(activity)
    }
}

// 设置动态壁纸时
fun showSetWallpaperTypeDialog(
    activity: FragmentActivity,
    viewModel: LiveWallpaperDetailsViewModel,
    setCallback: () -> Unit
) {
    // Unlike the static variant, the callback takes no arguments, so the caller must read
    // oWallpaperSetType and oWallpaperModel from the view model itself.
    bindDialog<DialogLiveWallpaperTypeBinding> {
        this.setLayout(R.layout.dialog_live_wallpaper_type)
        this.setDimAmount(0.7f)
        this.setCanceledOnTouchOutside(false)
        this.setCanceledOnBackPressed(false)
        this.setAction { binding, dialog ->
            binding.run {
                this.viewModel = viewModel
                this.lifecycleOwner = activity
                closeDialog.setOnClickListener { this@bindDialog.dismiss() }
                setWallpaperAndLockScreen.setOnClickListener {
                    viewModel.oWallpaperSetType.value = 0
                }
                setLockScreen.setOnClickListener {
                    viewModel.oWallpaperSetType.value = 1
                }
                setWallpaper.setOnClickListener {
                    viewModel.oWallpaperSetType.value = 2
                }
                // clickLlSound writes 0 and clickLlNosound writes 1 into oWallpaperModel,
                // separately from the set type.
                clickLlSound.setOnClickListener {
                    viewModel.oWallpaperModel.value = 0
                }
                clickLlNosound.setOnClickListener {
                    viewModel.oWallpaperModel.value = 1
                }
                btnEnter.setOnClickListener {
                    // The callback runs before dismiss, while the dialog is still showing.
                    setCallback.invoke()
                    this@bindDialog.dismiss()
                }

            }
        }
    }.let {
        it.show(activity)
    }
}

fun showShareWallpaperDialog(
    activity: FragmentActivity,
    shareListener: (shareBean: ShareBean) -> Unit
) {
    bindDialog<DialogShareLayoutBinding> {
        this.setLayout(R.layout.dialog_share_layout)
        this.setWidthScale(1f)
        this.setDimAmount(0.6f)
        this.setBottomAnimation()
        this.setAction { binding, dialog ->
            binding.run {
                // Here the dialog itself is the lifecycle owner, whereas the wallpaper dialogs use
                // the activity.
                this.lifecycleOwner = this@bindDialog
                // With three columns, five targets, for example, fill one row of three and one row
                // of two.
                shareRecycler.layoutManager = GridLayoutManager(this@bindDialog.context, 3)
                shareRecycler.adapter = object : CommonAdapter<ShareBean>(
                    itemCallback = ListHelper.getSimpleItemCallback(),
                    BR.viewModel,
                    onItemClickListener = object : OnItemClickListener<ShareBean> {
                        override fun onItemClick(view: View, item: ShareBean, position: Int) {
                            // Availability is checked against item.packName. When the check fails,
                            // the listener is not called and a toast naming item.shareName appears
                            // instead.
                            if (ShareDialogKtx.isAppAvailable(activity, item.packName)) {
                                shareListener(item)
                            } else {
                                this@bindDialog.toast("未安装${item.shareName}客户端,请先安装~")
                            }
                            // The dialog closes after every item click, whether the share went
                            // ahead or not.
                            dialog?.dismiss()
                        }
                    }
                ) {
                    override fun getLayoutId(viewType: Int): Int = R.layout.item_list_share
                }.apply {
                    // The list is read from ShareDataProvider with the dialog's context each time
                    // this action runs.
                    submitList(ShareDataProvider.getShareConfig(this@bindDialog.context))
                }
                setOnClickCancelListener {
                    dialog?.dismiss()
                }
            }
        }
    }.let {
        it.show(activity)
    }
}
