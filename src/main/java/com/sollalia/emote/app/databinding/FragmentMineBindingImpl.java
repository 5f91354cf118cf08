/*
 * Binds the "mine" screen layout to a MineFragment (the page) and a view model, and keeps one long
 * of dirty bits recording which inputs changed since the last pass. The setters and the LiveData
 * callback set bits and request a rebind. executeBindings later takes a snapshot of the bits,
 * clears them under the object lock, and refreshes only the view groups whose bits are set. The
 * page drives eight click listeners, and the view model's user LiveData drives the profile header
 * and membership rows. A full invalidation also applies the fixed settings-row styling, and the
 * constructor must map every view before invalidateAll schedules the first pass.
 */
package com.sollalia.emote.app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galtalin.base.binding.BaseBindingAdapterKt;
import com.galtalin.lib.data.bean.LoginResp;
import com.galtalin.lib.module.mine.AhzxMineViewModel;
import com.galtalin.lib.utils.AdOptionUtil;
import com.galtalin.lib.widget.SettingItemAdapter;
import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.data.adapter.MainAdapterKt;
import com.sollalia.emote.app.module.mine.MineFragment;
import com.sollalia.emote.app.utils.Utils;

/**
 * Dirty bits on mDirtyFlags: 0x1 is the user LiveData value, 0x2 the page, 0x4 the view model and
 * 0x8 a full invalidation. Bits from 0x10 up appear only on a local copy inside executeBindings,
 * where they record which branch a ternary took.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve as nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to the slot where mapBindings
        // stores them. Slots 19 and 20 are the ones the constructor hands to the superclass as the
        // gif frame and the ad container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gif, 19);
        sViewsWithIds.put(R.id.mineAdContainer, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN field, here and just above, holds the view that mapBindings placed in slot
     * N of the bindings array; these views have binding expressions but no public id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final com.galtalin.lib.widget.SettingItem mboundView13;
    @NonNull
    private final com.galtalin.lib.widget.SettingItem mboundView14;
    @NonNull
    private final com.galtalin.lib.widget.SettingItem mboundView15;
    @NonNull
    private final com.galtalin.lib.widget.SettingItem mboundView16;
    @NonNull
    private final com.galtalin.lib.widget.SettingItem mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // cached click listeners
    private OnClickListenerImpl mPageOnClickAboutUsAndroidViewViewOnClickListener;
    /**
     * Each click handler has one listener object, created lazily in executeBindings and reused
     * across passes; later passes only swap the page it forwards to.
     */
    private OnClickListenerImpl1 mPageOnClickPrivacyListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickAccountSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPageOnClickUpdateAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills an array of 21 slots, indices 0 to 20, from
        // the layout's binding tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields the base class tracks; its single local id 0 is
        // the user LiveData registered in executeBindings. The casts rely on the layout placing
        // these view types in slots 2, 18, 19, 5 and 20.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (com.galtalin.lib.widget.SettingItem) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (com.anythink.nativead.api.ATNativeAdView) bindings[20]
            );
        // The binding tags that mapBindings used to find each view are cleared once the view has
        // been captured.
        this.ivLogo.setTag(null);
        this.layoutAppVersion.setTag(null);
        this.layoutMember.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.galtalin.lib.widget.SettingItem) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.galtalin.lib.widget.SettingItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.galtalin.lib.widget.SettingItem) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.galtalin.lib.widget.SettingItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.galtalin.lib.widget.SettingItem) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. It replaces the all-ones field initializer with 0x8 alone, and
        // both the 0xa and 0xd masks in executeBindings include 0x8, so every view group is bound
        // on the first pass even before page or view model are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any bits already pending, which loses
                // nothing because 0x8 alone triggers every section of executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Asks the base class to schedule a binding pass instead of running executeBindings
        // directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 left by invalidateAll; the read
            // takes the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to the typed setter. It returns false for an id this layout
        // does not declare, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.sollalia.emote.app.module.mine.MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.emote.app.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollalia.emote.app.module.mine.MineFragment Page) {
        // Only the bit update is synchronized; executeBindings reads mPage after it has taken its
        // snapshot of the bits.
        this.mPage = Page;
        synchronized(this) {
            // 0x2 falls only in mask 0xa, so a new page rewires the click listeners and leaves the
            // user header untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sollalia.emote.app.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls only in mask 0xd, so a new view model re-reads its user LiveData and
            // refreshes the header, while the listeners keep their current page.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration. Only id 0 is ever
        // registered, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.galtalin.lib.data.bean.LoginResp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.galtalin.lib.data.bean.LoginResp> ViewModelOUser, int fieldId) {
        // BR._all means the whole LiveData value changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 falls in mask 0xd, so a new user value refreshes only the header
                    // section.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave the bits alone, and returning false tells the base class not to
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes that arrive while this
            // pass runs set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment page = mPage;
        AhzxMineViewModel viewModel = mViewModel;
        OnClickListenerImpl pageOnClickAboutUs = null;
        OnClickListenerImpl1 pageOnClickPrivacyList = null;
        OnClickListenerImpl2 pageOnClickContact = null;
        OnClickListenerImpl3 pageOnClickVip = null;
        OnClickListenerImpl4 pageOnClickLogin = null;
        OnClickListenerImpl5 pageOnClickAccountSetting = null;
        OnClickListenerImpl6 pageOnClickFeedback = null;
        OnClickListenerImpl7 pageOnClickUpdate = null;
        LoginResp viewModelOUserValue = null;
        boolean viewModelOUserValueIsNull = false;
        boolean viewModelOUserValueNotNull = false;
        String viewModelOUserValueFaceUrl = null;
        String viewModelOUserValueExpireTime = null;
        boolean viewModelOUserValueExpireTimeNotNull = false;
        int nameTextColor = 0;
        boolean expireVisible = false;
        boolean isMember = false;
        boolean notMember = false;
        String memberText = null;
        String vipButtonText = null;
        String welcomeText = null;

        // Mask 0xa is page (0x2) or full invalidation (0x8). With a null page every listener local
        // stays null, and the throttleClick calls at the end receive null for each view.
        if ((dirtyFlags & 0xaL) != 0 && page != null) {
            if (mPageOnClickAboutUsAndroidViewViewOnClickListener == null) {
                mPageOnClickAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the reused listener, now pointing at this page, or null when the
            // page is null.
            pageOnClickAboutUs = mPageOnClickAboutUsAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickPrivacyListAndroidViewViewOnClickListener == null) {
                mPageOnClickPrivacyListAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickPrivacyList = mPageOnClickPrivacyListAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            pageOnClickContact = mPageOnClickContactAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickVipAndroidViewViewOnClickListener == null) {
                mPageOnClickVipAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            pageOnClickVip = mPageOnClickVipAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                mPageOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            pageOnClickLogin = mPageOnClickLoginAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                mPageOnClickAccountSettingAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            pageOnClickAccountSetting = mPageOnClickAccountSettingAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                mPageOnClickFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            pageOnClickFeedback = mPageOnClickFeedbackAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                mPageOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl7();
            }
            pageOnClickUpdate = mPageOnClickUpdateAndroidViewViewOnClickListener.setValue(page);
        }

        // Mask 0xd is user value (0x1), view model (0x4) or full invalidation (0x8), meaning any
        // change that can affect the header.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<LoginResp> viewModelOUser1 = null;
            if (viewModel != null) {
                // read viewModel.oUser
                viewModelOUser1 = viewModel.getOUser();
            }
            // Registering under id 0 makes the binding observe this LiveData in place of any
            // earlier one in that slot, so new values come back through onFieldChange. Passing
            // null when the view model is null clears that slot.
            updateLiveDataRegistration(0, viewModelOUser1);

            if (viewModelOUser1 != null) {
                // read viewModel.oUser.getValue()
                viewModelOUserValue = viewModelOUser1.getValue();
            }
            // A null view model, a null LiveData and an empty LiveData all end up here as a null
            // user, which is the logged-out state.
            viewModelOUserValueIsNull = viewModelOUserValue == null;
            viewModelOUserValueNotNull = viewModelOUserValue != null;
            if (viewModelOUserValueIsNull) {
                // These bits go only on the local copy, never on mDirtyFlags, and mark which
                // branch was chosen. Later steps test some of them: 0x40, a present user, gates
                // the nickname read, and 0x800 gates the expiry text.
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }

            String viewModelOUserValueMemberType = null;
            Boolean viewModelOUserValueMStatus = null;
            Boolean viewModelOUserValueMStatus1 = null;
            if (viewModelOUserValue != null) {
                viewModelOUserValueFaceUrl = viewModelOUserValue.getFaceUrl();
                viewModelOUserValueMemberType = viewModelOUserValue.getMemberType();
                // Both status locals come from the same getter. One drives the button text and
                // member rows, the other the greeting text.
                viewModelOUserValueMStatus = viewModelOUserValue.getMStatus();
                viewModelOUserValueMStatus1 = viewModelOUserValue.getMStatus();
                viewModelOUserValueExpireTime = viewModelOUserValue.getExpireTime();
            }

            // logged-out users get a highlighted "log in" prompt
            nameTextColor = Color.parseColor(viewModelOUserValueIsNull ? "#FF6E4C1D" : "#FF000000");
            boolean superMember = Utils.isSuperMember(viewModelOUserValueMemberType);
            // Worked case: a member type of "NORMAL" gives false and hides the expiry text view.
            // Any other value, including null for a logged-out user, gives true.
            expireVisible = !"NORMAL".equals(viewModelOUserValueMemberType);
            // safeUnbox turns a null Boolean into false, so a user with no status and a logged-out
            // user both count as non-members.
            isMember = ViewDataBinding.safeUnbox(viewModelOUserValueMStatus);
            boolean isMember1 = ViewDataBinding.safeUnbox(viewModelOUserValueMStatus1);
            viewModelOUserValueExpireTimeNotNull = viewModelOUserValueExpireTime != null;

            // Like the null-user bits above, these branch bits are recorded on the local copy
            // only; none of them is tested later in this method.
            dirtyFlags |= superMember ? 0x20L : 0x10L;
            dirtyFlags |= isMember ? 0x2000L : 0x1000L;
            dirtyFlags |= isMember1 ? 0x8000L : 0x4000L;
            if (viewModelOUserValueExpireTimeNotNull) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }

            // Each ternary picks one of two fixed texts. A chosen text reaches its view only in
            // the 0xd update block below.
            memberText = superMember ? "\u60a8\u5df2\u5f00\u901a\u7ec8\u751f\u4f1a\u5458" : "\u60a8\u5df2\u5f00\u901a\u4f1a\u5458";
            vipButtonText = isMember ? "\u5df2\u5f00\u901a" : "\u7acb\u5373\u5347\u7ea7";
            welcomeText = isMember1 ? "\u5c0a\u8d35\u7684\u4f1a\u5458\u7528\u6237\u60a8\u597d\uff01" : "\u6b22\u8fce\u4f7f\u7528\u6597\u56fe\u8868\u60c5\u795e\u5668\uff01";
            // notMember is the plain negation of isMember, so exactly one of mboundView6 and
            // mboundView7 is set visible.
            notMember = ViewDataBinding.safeUnbox(Boolean.valueOf(!isMember));
        }

        String expireText = null;
        // 0x800 is set only when the expire time is non-null, so the fixed prefix is never joined
        // with the word null.
        if ((dirtyFlags & 0x800L) != 0) {
            expireText = "\u4f1a\u5458\u5230\u671f\uff1a" + viewModelOUserValueExpireTime;
        }
        String nicknameText = null;
        // The nickname is read only for a present user; the null check repeats the condition that
        // set 0x40.
        if ((dirtyFlags & 0x40L) != 0 && viewModelOUserValue != null) {
            nicknameText = viewModelOUserValue.getNickname();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A logged-out user gets the fixed prompt text in place of a nickname.
            if (viewModelOUserValueIsNull) {
                nicknameText = "\u7acb\u5373\u767b\u5f55";
            }
            // A null expire time gives empty text. For a logged-out user expireVisible is still
            // true, because null is not "NORMAL", so mboundView9 is shown but blank.
            if (!viewModelOUserValueExpireTimeNotNull) {
                expireText = "";
            }
        }
        else {
            // Outside a header pass these locals are unused, because the view updates below also
            // require 0xd.
            expireText = null;
            nicknameText = null;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the possibly null face URL together with the default avatar drawable resolved
            // from the view's own context.
            MainAdapterKt.bindSrcToImage(this.ivLogo, viewModelOUserValueFaceUrl, AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.mine_default_avatar), null);
            TextViewBindingAdapter.setText(this.mboundView10, vipButtonText);
            TextViewBindingAdapter.setText(this.mboundView3, nicknameText);
            this.mboundView3.setTextColor(nameTextColor);
            TextViewBindingAdapter.setText(this.mboundView4, welcomeText);
            // The greeting line is visible only when a user value is present.
            BaseBindingAdapterKt.isShow(this.mboundView4, viewModelOUserValueNotNull, null, null, null);
            BaseBindingAdapterKt.isShow(this.mboundView6, notMember, null, null, null);
            BaseBindingAdapterKt.isShow(this.mboundView7, isMember, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView8, memberText);
            TextViewBindingAdapter.setText(this.mboundView9, expireText);
            BaseBindingAdapterKt.isShow(this.mboundView9, expireVisible, null, null, null);
        }
        // 0x8 is set only by invalidateAll. The fixed settings-row styling and the online checks
        // therefore run on the first pass and after later invalidateAll calls, never on a page or
        // user change alone.
        if ((dirtyFlags & 0x8L) != 0) {
            SettingItemAdapter.setBgColor(this.layoutAppVersion, Color.parseColor("#FFFFFFFF"));
            SettingItemAdapter.setGoneImage(this.layoutAppVersion, true);
            SettingItemAdapter.setGoneLine(this.layoutAppVersion, false);
            SettingItemAdapter.setGoneRight(this.layoutAppVersion, true);
            SettingItemAdapter.setIcon(this.layoutAppVersion, R.drawable.mine_ic_version);
            SettingItemAdapter.setLineColor(this.layoutAppVersion, Color.parseColor("#0F000000"));
            SettingItemAdapter.setTitle(this.layoutAppVersion, "\u5f53\u524d\u7248\u672c");
            SettingItemAdapter.setTitleColor(this.layoutAppVersion, Color.parseColor("#272727"));
            // appIsOnline is read only in this 0x8 block, so a change in its result shows on
            // screen only after the next invalidateAll.
            BaseBindingAdapterKt.isShow(this.layoutMember, AdOptionUtil.INSTANCE.appIsOnline(), null, null, null);
            BaseBindingAdapterKt.isShow(this.mboundView11, AdOptionUtil.INSTANCE.appIsOnline(), null, null, null);
            MainAdapterKt.radius(this.mboundView12, 10.0F);
            SettingItemAdapter.setBgColor(this.mboundView13, Color.parseColor("#FFFFFFFF"));
            SettingItemAdapter.setGoneImage(this.mboundView13, true);
            SettingItemAdapter.setGoneLine(this.mboundView13, true);
            SettingItemAdapter.setGoneRight(this.mboundView13, true);
            SettingItemAdapter.setIcon(this.mboundView13, R.drawable.mine_ic_feedback);
            SettingItemAdapter.setLineColor(this.mboundView13, Color.parseColor("#0F000000"));
            SettingItemAdapter.setTitle(this.mboundView13, "\u610f\u89c1\u53cd\u9988");
            SettingItemAdapter.setTitleColor(this.mboundView13, Color.parseColor("#272727"));
            SettingItemAdapter.setBgColor(this.mboundView14, Color.parseColor("#FFFFFFFF"));
            SettingItemAdapter.setGoneImage(this.mboundView14, true);
            SettingItemAdapter.setGoneLine(this.mboundView14, true);
            SettingItemAdapter.setGoneRight(this.mboundView14, true);
            SettingItemAdapter.setIcon(this.mboundView14, R.drawable.mine_ic_version);
            SettingItemAdapter.setLineColor(this.mboundView14, Color.parseColor("#0F000000"));
            SettingItemAdapter.setTitle(this.mboundView14, "\u6295\u8bc9\u4e0e\u53cd\u9988");
            SettingItemAdapter.setTitleColor(this.mboundView14, Color.parseColor("#272727"));
            SettingItemAdapter.setBgColor(this.mboundView15, Color.parseColor("#FFFFFFFF"));
            SettingItemAdapter.setGoneImage(this.mboundView15, true);
            SettingItemAdapter.setGoneLine(this.mboundView15, true);
            SettingItemAdapter.setGoneRight(this.mboundView15, true);
            SettingItemAdapter.setIcon(this.mboundView15, R.drawable.mine_ic_privacy);
            SettingItemAdapter.setLineColor(this.mboundView15, Color.parseColor("#0F000000"));
            SettingItemAdapter.setTitle(this.mboundView15, "\u9690\u79c1\u6e05\u5355");
            SettingItemAdapter.setTitleColor(this.mboundView15, Color.parseColor("#272727"));
            SettingItemAdapter.setBgColor(this.mboundView16, Color.parseColor("#FFFFFFFF"));
            SettingItemAdapter.setGoneImage(this.mboundView16, true);
            SettingItemAdapter.setGoneLine(this.mboundView16, true);
            SettingItemAdapter.setGoneRight(this.mboundView16, true);
            // mboundView16 is the only row given a detail text.
            SettingItemAdapter.setDetail(this.mboundView16, "contact@company.example");
            SettingItemAdapter.setIcon(this.mboundView16, R.drawable.mine_ic_contact);
            SettingItemAdapter.setLineColor(this.mboundView16, Color.parseColor("#0F000000"));
            SettingItemAdapter.setTitle(this.mboundView16, "\u8054\u7cfb\u6211\u4eec");
            SettingItemAdapter.setTitleColor(this.mboundView16, Color.parseColor("#272727"));
            SettingItemAdapter.setBgColor(this.mboundView17, Color.parseColor("#FFFFFFFF"));
            SettingItemAdapter.setGoneImage(this.mboundView17, true);
            SettingItemAdapter.setGoneLine(this.mboundView17, true);
            SettingItemAdapter.setGoneRight(this.mboundView17, true);
            SettingItemAdapter.setIcon(this.mboundView17, R.drawable.mine_ic_account);
            // mboundView17 gets no line color, unlike the other rows styled here.
            SettingItemAdapter.setTitle(this.mboundView17, "\u8d26\u53f7\u7ba1\u7406");
            SettingItemAdapter.setTitleColor(this.mboundView17, Color.parseColor("#272727"));
        }
        // Uses the same 0xa mask as the listener setup above, so each view gets this pass's
        // listener, or null when the page is null.
        if ((dirtyFlags & 0xaL) != 0) {
            BaseBindingAdapterKt.throttleClick(this.layoutAppVersion, pageOnClickUpdate, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView1, pageOnClickLogin, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView10, pageOnClickVip, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView13, pageOnClickFeedback, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView14, pageOnClickAboutUs, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView15, pageOnClickPrivacyList, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView16, pageOnClickContact, null);
            BaseBindingAdapterKt.throttleClick(this.mboundView17, pageOnClickAccountSetting, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page the click is forwarded to; the same pattern repeats in each listener
         * class below.
         */
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            // Returning null for a null page lets the caller hand null straight to the view, so no
            // listener is left that would forward to a missing page.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                // Forwards the clicked view to the page last given to setValue.
                value.onClickAboutUs(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickPrivacyList handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickPrivacyList(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickContact handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickContact(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickVip handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl3 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickVip(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickLogin handler.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl4 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickLogin(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickAccountSetting handler.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl5 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickAccountSetting(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickFeedback handler.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl6 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickFeedback(arg0);
        }
    }
    /**
     * Same pattern, forwarding to the page's onClickUpdate handler.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.sollalia.emote.app.module.mine.MineFragment value;
        public OnClickListenerImpl7 setValue(com.sollalia.emote.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

                value.onClickUpdate(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
