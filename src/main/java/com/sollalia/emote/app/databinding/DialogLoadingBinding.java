/*
 * Abstract binding for the loading dialog with a single view field, parent. inflate and bind reach
 * the generated Impl through the default component.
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

/** Binding of R.layout.dialog_loading: the loading box, {@code parent} its background. */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View parent;

  /**
   * The Impl fills parent from slot 0, which is the root itself, so parent and getRoot() are the
   * same view.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, View parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return (DialogLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading);
  }
}
