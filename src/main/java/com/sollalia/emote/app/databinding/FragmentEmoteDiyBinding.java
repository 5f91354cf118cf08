/*
 * Gives typed access to the fragment_emote_diy layout: inflate builds the view tree and its
 * binding in one step, bind wraps a tree that already exists, and both go through the default
 * binding component, so the concrete subclass registered for the layout does the rest.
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

/** Binding for R.layout.fragment_emote_diy, a layout without variables (no code reads it). */
public abstract class FragmentEmoteDiyBinding extends ViewDataBinding {
  /**
   * The local field count says how many observable slots the subclass reserves; it is passed
   * through unchanged.
   */
  protected FragmentEmoteDiyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEmoteDiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentEmoteDiyBinding>inflateInternal(inflater, R.layout.fragment_emote_diy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEmoteDiyBinding bind(@NonNull View view) {
    return (FragmentEmoteDiyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emote_diy);
  }
}
