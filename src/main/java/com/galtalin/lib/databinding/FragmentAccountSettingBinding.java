/*
 * Holds the views of the account setting screen, looked up by id once in the constructor, and
 * inflates fragment_account_setting, whose root must be a LinearLayout for the cast to succeed. It
 * implements plain ViewBinding, so there are no variables and nothing is ever rebound.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalin.lib.R;
import com.galtalin.lib.widget.SettingItem;

/** View binding of fragment_account_setting (a plain layout, no data binding). */
public final class FragmentAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final SettingItem layoutNickname;
  @NonNull
  public final SettingItem layoutId;
  @NonNull
  public final TextView btnLogout;

  private FragmentAccountSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutNickname = rootView.findViewById(R.id.layout_nickname);
    this.layoutId = rootView.findViewById(R.id.layout_id);
    this.btnLogout = rootView.findViewById(R.id.btn_logout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout parameters,
    // and the view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAccountSettingBinding((LinearLayout) root);
  }
}
