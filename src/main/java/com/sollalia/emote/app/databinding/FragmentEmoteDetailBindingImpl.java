/*
 * Concrete binding for fragment_emote_detail. The constructor maps 7 slots and clears the tags on
 * the root, the action bar and the four bound views. It then calls invalidateAll, which sets flag
 * 0x4 and requests the first pass. executeBindings snapshots and zeroes the flags under the lock,
 * writes the action bar values only when 0x4 is set, and wires the four click handlers from the
 * page when 0x1 or 0x4 is set.
 */
package com.sollalia.emote.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.sollalia.emote.app.BR;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.module.emote.EmoteDetailFragment;
import com.sollalia.emote.app.module.emote.EmoteDetailViewModel;
import com.sollalia.emote.app.widget.ActionBar;
import com.sollalia.emote.app.widget.ActionBarAdapter;

/**
 * Slots: 1 action bar (rightImg true, rightIcon the share icon), 2 previous, 3 save one, 4 save
 * all, 5 next (clicks to the page's handlers), 6 the pager (id only).
 */
public class FragmentEmoteDetailBindingImpl extends FragmentEmoteDetailBinding {
  /**
   * Only the pager is found by id. Slots 1 to 5 are views with expressions, which mapBindings
   * finds by their tags and the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_pager, 6);
  }
  /**
   * The four clickable views are kept so that executeBindings can replace their listeners whenever
   * the page changes.
   */
  @NonNull
  private final View mboundView2;
  @NonNull
  private final View mboundView3;
  @NonNull
  private final View mboundView4;
  @NonNull
  private final View mboundView5;

  // flag 0 (0x1L): page, flag 1 (0x2L): viewModel, flag 2 (0x4L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentEmoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentEmoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ActionBar) bindings[1], (ViewPager) bindings[6]);
    root.setTag(null);
    this.actionBar.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (View) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((EmoteDetailFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((EmoteDetailViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable EmoteDetailFragment page) {
    this.mPage = page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    // Besides setting flag 0x1, this schedules a pass, so the new page's handlers reach the views
    // without waiting for another trigger.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable EmoteDetailViewModel viewModel) {
    // Only stored. executeBindings never reads mViewModel, so no flag is set and no pass is
    // requested.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot taken and flags zeroed under the lock, so a setter that runs during this pass
      // marks a new change for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmoteDetailFragment page = mPage;
    // Bit 0x4 comes only from invalidateAll, so the right image and share icon are written on the
    // first pass and after each invalidateAll, never on a page change alone.
    if ((dirtyFlags & 0x4L) != 0) {
      ActionBarAdapter.setRightImage(this.actionBar, true);
      ActionBarAdapter.setRightIcon(this.actionBar, R.drawable.emote_share);
    }
    // 0x5 means page or invalidate-all. After setPage the flags are 0x1, and 0x1 & 0x5 is nonzero,
    // so the listeners are replaced. A null page clears all four.
    if ((dirtyFlags & 0x5L) != 0) {
      // The handlers are bound from the page read once above, so a page set during this pass is
      // picked up on the next one.
      this.mboundView2.setOnClickListener(page == null ? null : page::oClickPrePhoto);
      this.mboundView3.setOnClickListener(page == null ? null : page::onClickSavePhoto);
      this.mboundView4.setOnClickListener(page == null ? null : page::onClickSaveAlbum);
      this.mboundView5.setOnClickListener(page == null ? null : page::oClickNextPhoto);
    }
  }
}
