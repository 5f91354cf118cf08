/*
 * Typed access to the fragment_new_gif_emote layout, which has no views or variables of its own:
 * inflate creates the views and the binding together through the default binding component, and
 * bind wraps a tree already inflated from that layout.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.R;

/** Binding for R.layout.fragment_new_gif_emote, a layout without variables (no code reads it). */
public abstract class FragmentNewGifEmoteBinding extends ViewDataBinding {
  /**
   * The local field count is passed through untouched; the concrete class decides how many
   * observable slots it needs.
   */
  protected FragmentNewGifEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewGifEmoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewGifEmoteBinding>inflateInternal(inflater, R.layout.fragment_new_gif_emote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewGifEmoteBinding bind(@NonNull View view) {
    return (FragmentNewGifEmoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_gif_emote);
  }
}
