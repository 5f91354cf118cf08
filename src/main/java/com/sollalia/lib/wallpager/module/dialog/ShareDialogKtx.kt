/*
 * Shows a bottom-animated share dialog that lists share targets in a three-column grid, and checks
 * whether a given app package is installed. The dialog inflates its bound layout, fills the grid
 * from ShareDataProvider, and on an item tap hands the chosen ShareBean to the caller's listener
 * and then dismisses. The cancel handler only dismisses.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.adapter.OnItemClickListener
import com.galtalin.lib.dialog.bindDialog
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.ShareBean
import com.sollalia.lib.wallpager.databinding.DialogShareLayoutBinding

object ShareDialogKtx {
    fun showShareDialog(fragment: Fragment, shareListener: (ShareBean) -> Unit) {
        bindDialog<DialogShareLayoutBinding> {
            setLayout(R.layout.dialog_share_layout)
            setWidthScale(1f)
            setDimAmount(0.6F)
            setBottomAnimation()
            // The action receives the inflated binding and the dialog; dialog is nullable, so
            // every dismiss uses a safe call.
            setAction { binding, dialog ->
                binding.lifecycleOwner = this@bindDialog

                // Three items per row, so six share targets fill two rows.
                binding.shareRecycler.layoutManager = GridLayoutManager(this@bindDialog.context, 3)

                // An inline adapter is used here, not ShareDialogAdapter; it binds each item
                // through the layout's viewModel variable and uses item_list_share for every view
                // type.
                binding.shareRecycler.adapter = object :
                    CommonAdapter<ShareBean>(
                        ListHelper.getSimpleItemCallback(),
                        BR.viewModel,
                        onItemClickListener = object : OnItemClickListener<ShareBean> {
                            override fun onItemClick(view: View, t: ShareBean, position: Int) {
                                // The caller's listener runs before the dismiss, so it receives
                                // the tapped item while the dialog is still open.
                                shareListener(t)
                                // The elvis to Unit keeps the expression's type Unit when dialog
                                // is null.
                                dialog?.dismiss() ?: Unit
                            }
                        }) {
                    override fun getLayoutId(itemViewType: Int): Int {
                        return R.layout.item_list_share
                    }
                }.apply {
                    // The list is submitted inside apply, before the adapter is attached to the
                    // recycler.
                    submitList(ShareDataProvider.getShareConfig(this@bindDialog.context))
                }
                binding.setOnClickCancelListener {
                    dialog?.dismiss()
                }
            }
        }.show(fragment)
    }


    /**
     * 检查对应包名的应用是否安装
     *
     * @param context 上下文
     * @param packName 待检查包名
     * @return 安装了 返回 true，否则 false
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isAppAvailable(context: Context, packName: String?): Boolean {
        val packageManager = context.packageManager
        // Fetches all installed packages with no extra flags and scans them in order. The first
        // exact name match returns true; with no match, or an empty list, the result is false.
        val packageInfos = packageManager.getInstalledPackages(0)
        for (packinfo in packageInfos) {
            if (packinfo.packageName == packName) {
                return true
            }
        }
        return false
    }
}
