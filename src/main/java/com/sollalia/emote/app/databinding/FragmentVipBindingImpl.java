/*
 * Concrete binding for the VIP screen. It maps the inflated views into six slots and keeps a dirty
 * bit per variable. Each setter stores its value, sets its bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object's lock and refreshes only the
 * listeners whose inputs changed.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.module.mine.vip.VipFragment;
import com.sollalia.emote.app.module.mine.vip.VipViewModel;

/** Binds the pay button to page.onClickPay and the back button to viewModel.onClickBack. */
public class FragmentVipBindingImpl extends FragmentVipBinding {
  /**
   * These views have an id but no binding expression. mapBindings puts them in these array slots,
   * and the constructor reads them back as the two lists and the agreement text.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.price_recycler_view, 4);
    sViewsWithIds.put(R.id.tv_privacy, 5);
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  // 0x1 page, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = -1;

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root frame, 1 the back image and 2 the pay button, all from the layout's
    // binding tags; 3 to 5 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (android.widget.TextView) bindings[5]);
    // Clears the binding tags the layout placed on bound views, now that mapBindings has read
    // them.
    this.btnPay.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((VipFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((VipViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable VipFragment page) {
    this.mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable VipViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VipFragment page = mPage;
    VipViewModel viewModel = mViewModel;
    // 0x5 is page plus full rebind. After only setPage the flags are 0x1, so the pay listener is
    // rebuilt, while 0x1 & 0x6 = 0 leaves the back listener as it was.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null page clears the listener instead of building a method reference on null.
      this.btnPay.setOnClickListener(page == null ? null : page::onClickPay);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setOnClickListener(viewModel == null ? null : viewModel::onClickBack);
    }
  }
}
