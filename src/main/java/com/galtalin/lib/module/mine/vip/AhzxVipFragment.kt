/*
 * Base fragment for VIP purchase screens. Subclasses supply the goods list, item layout, binding
 * id, protocol text view and protocol URL, and returning null for any of these skips that part. On
 * activity creation it registers a login result observer, builds the protocol text and the goods
 * adapter, starts loading goods, and routes the load result to loadGoodListFinish. Tapping a good
 * moves the selection. Paying first ensures login, treats an existing VIP as already paid, and
 * otherwise calls AhzxLib.pay with the chosen good and the view model's channel and app ids.
 */
package com.galtalin.lib.module.mine.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.arch.list.ListHelper
import com.galtalin.base.arch.list.adapter.CommonAdapter
import com.galtalin.base.arch.list.adapter.OnItemClickListener
import com.galtalin.base.ktx.longToast
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentUtils
import com.galtalin.base.widget.GridSpacingItemDecoration
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.R
import com.galtalin.lib.data.bean.GoodInfo
import com.galtalin.lib.module.policy.PrivacyPolicyDialog
import com.galtalin.lib.module.wechatlogin.AhzxLoginActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

abstract class AhzxVipFragment<VB : ViewBinding, VM : AhzxVipViewModel> : BaseVMFragment<VB, VM>() {
    companion object

    /**
     * Wraps a StartActivityForResult launcher tied to a lifecycle. It must be added as an observer
     * so onCreate fills the lateinit launcher before launch reads it.
     */
    class VipResultLauncherLifecycleObserver(private val mActivityResultRegistry: ActivityResultRegistry) : DefaultLifecycleObserver {
        private lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>
        private var mSuccessCallback: (() -> Unit)? = null
        private var mFailCallback: (() -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            // The key joins the class name with the owner's string form, so different owners
            // register under different keys.
            mGetResultLauncher = mActivityResultRegistry.register(
                AhzxVipFragment::class.java.simpleName + owner,
            owner, ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    mSuccessCallback?.invoke()
                } else {
                    mFailCallback?.invoke()
                }
                // Clearing both callbacks after each result keeps a later result from rerunning an
                // old pair.
                mSuccessCallback = null
                mFailCallback = null
            }
        }

        /** Starts [intent] for a result; its result runs [success] on OK and [fail] otherwise. */
        fun launch(intent: Intent, success: () -> Unit, fail: (() -> Unit)? = null) {
            // A second launch before the first result replaces these, so only the latest pair
            // runs.
            mSuccessCallback = success
            mFailCallback = fail
            mGetResultLauncher.launch(intent)
        }
    }

    @LayoutRes
    abstract fun getGoodItemLayoutId(): Int?
    abstract fun getGoodItemBrId(): Int?
    abstract fun getVipGoodRecyclerView(): RecyclerView?
    abstract fun getProtocolTextView(): TextView?
    abstract fun getVipProtocolUrl(): String?

    private val mLoginResultLauncherLifecycleObserver: AhzxLoginActivity.LoginResultLauncherLifecycleObserver
            by lazy {
                // Lazy, so requireActivity runs only on first use, which happens when the observer
                // is added after the fragment is attached.
                AhzxLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
            }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An observer added after creation still receives onCreate from the lifecycle, so the
        // login launcher gets registered here.
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
        initProtocol()
        initGoodList()
        mViewModel.setBackAction { onToolbarBackPress() }
        mViewModel.loadGoodList()
        // Subclasses can change the load outcome handling by overriding loadGoodListFinish.
        mViewModel.setLoadGoodListFinishAction { loadSuccess ->
            loadGoodListFinish(loadSuccess)
        }
    }

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    open fun initGoodList() {
        // If any of the three subclass values is null, the adapter is never set up.
        val vRecyclerView = getVipGoodRecyclerView() ?: return
        val goodItemBrId = getGoodItemBrId() ?: return
        val goodItemLayoutId = getGoodItemLayoutId() ?: return
        addItemDecoration(vRecyclerView)
        vRecyclerView.adapter =
            object : CommonAdapter<GoodInfo>(
                ListHelper.getSimpleItemCallback(),
                goodItemBrId,
                onItemClickListener = object : OnItemClickListener<GoodInfo> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemClick(view: View, t: GoodInfo, position: Int) {
                        // Clearing the old good's flag first keeps at most one good marked
                        // selected.
                        mViewModel.oSelectGood.value?.selected = false
                        mViewModel.oSelectGood.value = t
                        t.selected = true
                        // The flags change in place on existing items rather than through a new
                        // list, so every row is redrawn.
                        vRecyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            ) {
                override fun getLayoutId(viewType: Int): Int = goodItemLayoutId
            }
    }

    open fun addItemDecoration(vipGoodRecyclerView: RecyclerView) {
        // Spaces items for a three-column grid with a 25 dp gap converted to pixels.
        vipGoodRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                QMUIDisplayHelper.dp2px(requireContext(), 25), false
            )
        )
    }

    open fun loadGoodListFinish(success: Boolean) {
        val vRecyclerView = getVipGoodRecyclerView() ?: return
        // On success the view model's loaded list goes to the adapter. On failure a long toast is
        // shown and the screen goes back.
        if (success) {
            (vRecyclerView.adapter as CommonAdapter<GoodInfo>).submitList(mViewModel.mGoodList)
        } else {
            longToast("加载商品信息失败，请稍后再试")
            onToolbarBackPress()
        }
    }

    @ColorInt
    open fun getVipProtocolColor() = requireContext().getColor(R.color.colorAccent)

    open fun initProtocol() {
        val textView = getProtocolTextView() ?: return
        val protocolUrl = getVipProtocolUrl() ?: return
        // Without LinkMovementMethod the clickable span appended below would not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first means a repeated call rebuilds the text instead of appending twice.
        textView.text = ""
        textView.append("支付即同意")
        textView.append(
            PrivacyPolicyDialog.generateSpan(
                requireContext(), "《服务协议》", protocolUrl, getVipProtocolColor()
            )
        )
    }

    open fun onClickPay(view: View) {
        pay()
    }

    /**
     * An explicit goodInfo takes precedence over the good selected in the list.
     */
    open fun pay(goodInfo: GoodInfo? = null, reducedSwitch: Boolean? = null) {
        AhzxLoginActivity.executeAfterLogin(
            mLoginResultLauncherLifecycleObserver, requireContext(), null
        ) {
            // A user who is already VIP goes straight to the success path without paying.
            if (AhzxLib.userIsVip(requireContext())) {
                paySuccess()
                return@executeAfterLogin
            }
            (goodInfo ?: mViewModel.oSelectGood.value)?.let { goodInfo ->
                mViewModel.setStateLoading()
                // Loading state is shown for the payment and cleared in the callback whatever the
                // outcome.
                AhzxLib.pay(
                    requireActivity(),
                    mViewModel.oPayChannel.value!!,
                    goodInfo.id,
                    goodInfo.realPrice,
                    mViewModel.getWXAppId(),
                    mViewModel.getAliAppId()
                ) { success, _, _ ->
                    mViewModel.setStateNormal()
                    if (success) {
                        toast("购买成功")
                        paySuccess()
                    } else {
                        longToast("购买失败，请稍后再试")
                    }
                }

            }
        }
    }

    open fun paySuccess() {
        // Subclasses override this to change what follows a successful or unnecessary payment.
        IntentUtils.success(this)
    }

    override fun onResume() {
        super.onResume()
    }
}
