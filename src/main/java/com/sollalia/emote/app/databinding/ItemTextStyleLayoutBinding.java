/*
 * Declares the binding for the item_text_style_layout row: it exposes the tvShowText view, holds
 * the TextStyleBean bound as viewModel, and offers static factories that either inflate the layout
 * or attach to a root that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and those build the concrete
 * subclass that implements setViewModel and draws the row.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.R;
import com.sollalia.emote.app.data.bean.TextStyleBean;

public abstract class ItemTextStyleLayoutBinding extends ViewDataBinding {

    /**
     * Public so callers can set its text directly; the concrete binding only locates this view and
     * never writes to it from the view model.
     */
    @NonNull
    public final TextView tvShowText;

    /**
     * Read back by getViewModel; only the subclass's setViewModel assigns it, so it holds the last
     * value set, which may be null.
     */
    @Bindable
    protected TextStyleBean mViewModel;

    protected ItemTextStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvShowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvShowText = tvShowText;
    }

    public abstract void setViewModel(@Nullable TextStyleBean viewModel);

    @Nullable
    public TextStyleBean getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTextStyleLayoutBinding>inflateInternal(inflater, R.layout.item_text_style_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a container.
        return ViewDataBinding.<ItemTextStyleLayoutBinding>inflateInternal(inflater, R.layout.item_text_style_layout, null, false, component);
    }

    public static ItemTextStyleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextStyleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_text_style_layout; the cast assumes bind returns
        // this layout's binding.
        return (ItemTextStyleLayoutBinding)bind(component, view, R.layout.item_text_style_layout);
    }
}
