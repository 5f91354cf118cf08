/*
 * Wraps the inflated web page layout so callers reach its root and WebView as typed fields instead
 * of repeated lookups. inflate builds the view tree, optionally adds it to the parent, and the
 * constructor finds the WebView by id once.
 */
package com.galtalin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalin.lib.R;

/** View binding of fragment_web_page (a plain layout, no data binding). */
public final class FragmentWebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final WebView webView;

  private FragmentWebPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what the FrameLayout cast below needs.
    View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentWebPageBinding((FrameLayout) root);
  }
}
