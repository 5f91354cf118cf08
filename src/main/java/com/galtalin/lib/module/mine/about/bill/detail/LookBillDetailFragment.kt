/*
 * Shows one bill image chosen by an index passed in the fragment arguments. getInstance stores the
 * index in a Bundle, and the Koin-built view model reads it into LiveData. onActivityCreated
 * styles the status bar, wires data binding and observes that LiveData to set the image.
 */
package com.galtalin.lib.module.mine.about.bill.detail

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.lib.AhzxLib
import com.galtalin.lib.R
import com.galtalin.lib.databinding.FragmentLookBillDetailBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class LookBillDetailFragment : BaseVMFragment<FragmentLookBillDetailBinding, LookBillDetailViewModel>() {

    companion object {

        /**
         * Builds the fragment through the manager's FragmentFactory rather than a constructor
         * call, then attaches the index under the key that LookBillDetailViewModel reads, so a
         * caller passing 0 gets the first image.
         */
        fun getInstance(fragmentManager: FragmentManager, index: Int): Fragment =
            fragmentManager.fragmentFactory
                .instantiate(
                    LookBillDetailFragment::class.java.classLoader!!,
                    LookBillDetailFragment::class.java.name
                )
                .also {
                    it.arguments = Bundle().apply {
                        putInt("intent_look_bill_index", index)
                    }
                }
    }

    override val mViewModel: LookBillDetailViewModel by viewModel {
        // Hands the arguments Bundle to Koin as the parameter the view model's constructor takes.
        parametersOf(arguments)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to white when the config sets no colour, and dark or light status bar text
        // then follows stateIsDark.
        activity?.window?.statusBarColor = AhzxLib
            .ahzxConfig
            .stateBgColor ?: Color.WHITE
        if (AhzxLib.ahzxConfig.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        // Index 0 selects the first image, while null or any other value, for example 1, selects
        // the second.
        mViewModel.oIndex.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                if (it == null) {
                    mViewBinding.ivBillInfo.setImageResource(R.drawable.img_alipay_bill)
                } else {
                    when (it) {
                        0 -> mViewBinding.ivBillInfo.setImageResource(R.drawable.img_wechat_bill)
                        else -> mViewBinding.ivBillInfo.setImageResource(R.drawable.img_alipay_bill)
                    }
                }
            }
        }

    }

    override fun isSupportToolbar(): Boolean = false

}
