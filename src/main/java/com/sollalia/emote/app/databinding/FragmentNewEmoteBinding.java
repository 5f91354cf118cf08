/*
 * Typed handle on the fragment_new_emote layout: it exposes the action bar, the text field, the
 * preview image, a sticker view and three RecyclerViews, and it holds the NewEmoteFragment page
 * and NewEmoteViewModel. FragmentNewEmoteBindingImpl maps the views, implements the setters and
 * turns the view model's LiveData into view state. This class only fixes the fields and the
 * factory methods that build the binding through the default component.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fyb.flying.sticker.StickerView;
import com.sollalia.emote.app.R;
import com.sollalia.emote.app.module.emotediy.NewEmoteFragment;
import com.sollalia.emote.app.module.emotediy.NewEmoteViewModel;
import com.sollalia.emote.app.widget.ActionBar;

/** Binding for R.layout.fragment_new_emote, the emote maker screen. */
public abstract class FragmentNewEmoteBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;
  @NonNull
  public final RecyclerView colorRecycleView;
  @NonNull
  public final EditText editContent;
  @NonNull
  public final ImageView ivShowPhoto;
  /**
   * recyclerView is the grid that the concrete class shows or hides from the view model's image
   * mode; the style and color lists are views reached by id only, with no bound expression.
   */
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final RecyclerView styleRecycleView;

  @Bindable
  protected NewEmoteFragment mPage;
  @Bindable
  protected NewEmoteViewModel mViewModel;

  /**
   * Each argument is a view the subclass took from its slot array and cast; the fields are final,
   * so they cannot be swapped later.
   */
  protected FragmentNewEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, RecyclerView colorRecycleView, EditText editContent, ImageView ivShowPhoto,
      RecyclerView recyclerView, StickerView stickerView, RecyclerView styleRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.colorRecycleView = colorRecycleView;
    this.editContent = editContent;
    this.ivShowPhoto = ivShowPhoto;
    this.recyclerView = recyclerView;
    this.stickerView = stickerView;
    this.styleRecycleView = styleRecycleView;
  }

  public abstract void setPage(@Nullable NewEmoteFragment page);

  @Nullable
  public NewEmoteFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable NewEmoteViewModel viewModel);

  @Nullable
  public NewEmoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewEmoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewEmoteBinding>inflateInternal(inflater, R.layout.fragment_new_emote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewEmoteBinding bind(@NonNull View view) {
    return (FragmentNewEmoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_emote);
  }
}
