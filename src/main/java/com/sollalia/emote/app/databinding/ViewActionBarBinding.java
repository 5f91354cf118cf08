/*
 * Declares the binding for the view_action_bar layout: a toolbar with a back image, a center
 * title, and a right area that holds an image and a round text button. It holds seven nullable
 * bindable values for the title, its color, the two icons and the right title, plus two flags that
 * control whether the right image and the right text show. Each value has a getter here and an
 * abstract setter, which the concrete subclass implements to mark itself dirty and rebind. Static
 * inflate and bind factories tie the binding to view_action_bar.
 */
package com.sollalia.emote.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sollalia.emote.app.R;

public abstract class ViewActionBarBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    /**
     * Boxed so it can be null; the concrete binding turns null into 0 when it applies this as a
     * text color.
     */
    @Bindable
    protected Integer mTitleColor;
    @Bindable
    protected Integer mIcon;
    /**
     * The subclass treats null as false when deciding whether the right image is shown.
     */
    @Bindable
    protected Boolean mRightImg;
    @Bindable
    protected Integer mRightIcon;
    @Bindable
    protected Boolean mRightText;
    @Bindable
    protected String mRightTitle;
    @NonNull
    public final TextView tvCenterTitle;
    @NonNull
    public final ImageView viewActionBarImgBack;
    /**
     * The right container is passed in, but no bound value writes to it; only its children change.
     */
    @NonNull
    public final RelativeLayout viewActionBarRight;
    @NonNull
    public final ImageView viewActionBarRightImg;
    @NonNull
    public final QMUIRoundButton viewActionBarRightText;

    protected ViewActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCenterTitle, ImageView viewActionBarImgBack, RelativeLayout viewActionBarRight,
        ImageView viewActionBarRightImg, QMUIRoundButton viewActionBarRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCenterTitle = tvCenterTitle;
        this.viewActionBarImgBack = viewActionBarImgBack;
        this.viewActionBarRight = viewActionBarRight;
        this.viewActionBarRightImg = viewActionBarRightImg;
        this.viewActionBarRightText = viewActionBarRightText;
    }

    /**
     * The subclass implements this by storing the value, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitleColor(@Nullable Integer titleColor);

    @Nullable
    public Integer getTitleColor() {
        return mTitleColor;
    }

    public abstract void setIcon(@Nullable Integer icon);

    @Nullable
    public Integer getIcon() {
        return mIcon;
    }

    public abstract void setRightImg(@Nullable Boolean rightImg);

    @Nullable
    public Boolean getRightImg() {
        return mRightImg;
    }

    public abstract void setRightIcon(@Nullable Integer rightIcon);

    @Nullable
    public Integer getRightIcon() {
        return mRightIcon;
    }

    public abstract void setRightText(@Nullable Boolean rightText);

    @Nullable
    public Boolean getRightText() {
        return mRightText;
    }

    public abstract void setRightTitle(@Nullable String rightTitle);

    @Nullable
    public String getRightTitle() {
        return mRightTitle;
    }

    @NonNull
    public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewActionBarBinding>inflateInternal(inflater, R.layout.view_action_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller places the bar
        // itself.
        return ViewDataBinding.<ViewActionBarBinding>inflateInternal(inflater, R.layout.view_action_bar, null, false, component);
    }

    public static ViewActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActionBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_action_bar layout; the cast assumes it is.
        return (ViewActionBarBinding)bind(component, view, R.layout.view_action_bar);
    }
}
