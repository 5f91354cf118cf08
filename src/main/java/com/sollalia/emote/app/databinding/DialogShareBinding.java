/*
 * Abstract binding for the share dialog, exposing the close image and the QQ and WeChat rows found
 * by id. The layout declares no variables, so callers work with these views directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
/** Binding of R.layout.dialog_share: the share targets (WeChat, QQ) and the close button. */
public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;
  @NonNull
  public final LinearLayout layoutShareQq;
  @NonNull
  public final LinearLayout layoutShareWechat;

  /**
   * Argument order matches the Impl's slots: close 1, QQ 2, WeChat 3.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDialogClose, LinearLayout layoutShareQq, LinearLayout layoutShareWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.layoutShareQq = layoutShareQq;
    this.layoutShareWechat = layoutShareWechat;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_share and returns the generated Impl through the default component.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogShareBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_share, since the layout id selects the binding class.
    return (DialogShareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_share);
  }
}
