/*
 * Shows the stored user's nickname and id in two setting rows, filled from the view model's user
 * LiveData, and logs out from a button.
 */
package com.galtalin.lib.module.mine.account

import android.os.Bundle
import com.galtalin.base.arch.BaseVMFragment
import com.galtalin.base.ktx.toast
import com.galtalin.base.util.IntentStarter
import com.galtalin.lib.databinding.FragmentAccountSettingBinding
import com.galtalin.lib.widget.SettingItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The logged-in user's account (nickname, id) and logging out. */
class AccountSettingFragment : BaseVMFragment<FragmentAccountSettingBinding, AccountSettingViewModel>() {
    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(AccountSettingFragment::class.java)
        }
    }

    override val mViewModel: AccountSettingViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mToolBar?.title = "账号管理"
        // Titles come from string resources and are set once; only the detail text changes later.
        mViewBinding.layoutNickname.let {
            SettingItemAdapter.setTitle(it, getString(com.galtalin.lib.R.string.account_nickname))
            SettingItemAdapter.setGoneRight(it, true)
        }
        mViewBinding.layoutId.let {
            SettingItemAdapter.setTitle(it, getString(com.galtalin.lib.R.string.account_id))
            SettingItemAdapter.setGoneRight(it, true)
        }
        // LiveData delivers its current value on observe, so the rows fill at once; a null user
        // leaves both details null.
        mViewModel.oUser.observe(viewLifecycleOwner) {
            SettingItemAdapter.setDetail(mViewBinding.layoutNickname, it?.nickname)
            SettingItemAdapter.setDetail(mViewBinding.layoutId, it?.id?.toString())
        }
        mViewBinding.btnLogout.setOnClickListener {
            // Logout clears the stored user before the screen finishes; the null it posts to oUser
            // also empties the rows.
            mViewModel.logout()
            toast("已退出登录")
            activity?.finish()
        }
    }
}
