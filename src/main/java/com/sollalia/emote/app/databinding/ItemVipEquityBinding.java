/*
 * Declares the binding for the item_vip_equity row. It holds one EquityBean as its viewModel and
 * exposes no views, because the concrete binding keeps the icon and title private. The static
 * inflate and bind factories all pass this layout id to ViewDataBinding.inflateInternal or bind,
 * which return the concrete subclass.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.R;
import com.sollalia.emote.app.data.bean.EquityBean;

public abstract class ItemVipEquityBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel is called; the concrete subclass reads it on its next binding
     * pass.
     */
    @Bindable
    protected EquityBean mViewModel;

    protected ItemVipEquityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable EquityBean viewModel);

    @Nullable
    public EquityBean getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVipEquityBinding>inflateInternal(inflater, R.layout.item_vip_equity, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ItemVipEquityBinding>inflateInternal(inflater, R.layout.item_vip_equity, null, false, component);
    }

    public static ItemVipEquityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipEquityBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an inflated item_vip_equity layout, and casts the result to this
        // type.
        return (ItemVipEquityBinding)bind(component, view, R.layout.item_vip_equity);
    }
}
