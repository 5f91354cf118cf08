/*
 * A DialogFragment whose look and behaviour come from fields set before show and applied at fixed
 * lifecycle points. onCreateDialog applies the title and cancel rules, onViewCreated rounds the
 * content and runs the view callback, and onStart writes size, gravity, dim, alpha and animation
 * into the window attributes. Because the values live only in fields, changing them after the
 * dialog is created has no effect until those callbacks run again, and a system-recreated instance
 * starts from the defaults.
 */
package com.galtalin.lib.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A DialogFragment set up through setters before it is shown: corner radius (dp), dim, alpha,
 * width (a share of the screen width, or pixels), height, gravity, whether back and outside
 * touches close it, and a bottom slide-in. Java getter/setter pairs, so Kotlin callers may write
 * both setX(..) and x = ...
 */
public class BaseDialog extends DialogFragment {
    private float mRadius = 8f;
    private float mDimAmount = 0.5f;
    private float mAlpha = 1f;
    private float mWidthScale = 0.8f;
    /**
     * 0 means unset, so onStart falls back to mWidthScale.
     */
    private int mWidth = 0;
    /**
     * Written straight into the window height, so it takes WRAP_CONTENT, MATCH_PARENT or a pixel
     * value.
     */
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private boolean mCanceledOnBackPressed = true;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mBottomAnimation = false;
    private String mTag = null;
    private Function2<View, Dialog, Unit> mViewCreate;

    public void setRadius(float radius) { mRadius = radius; }

    public void setDimAmount(float dimAmount) { mDimAmount = dimAmount; }

    public void setAlpha(float alpha) { mAlpha = alpha; }

    public void setWidthScale(float widthScale) { mWidthScale = widthScale; }

    /** Width in pixels; wins over the width scale when above 0. */
    public void setWidth(int width) { mWidth = width; }

    public int getWidth() { return mWidth; }

    public void setHeight(int height) { mHeight = height; }

    public int getHeight() { return mHeight; }

    public void setGravity(int gravity) { mGravity = gravity; }

    public void setCanceledOnBackPressed(boolean canceled) { mCanceledOnBackPressed = canceled; }

    public boolean getCanceledOnBackPressed() { return mCanceledOnBackPressed; }

    public void setCanceledOnTouchOutside(boolean canceled) { mCanceledOnTouchOutside = canceled; }

    public boolean getCanceledOnTouchOutside() { return mCanceledOnTouchOutside; }

    public void setTag(String tag) { mTag = tag; }

    /** Slides in from the bottom, at the bottom of the screen. */
    public void setBottomAnimation() {
        mBottomAnimation = true;
        mGravity = Gravity.BOTTOM;
    }

    /** Runs once the dialog's view is created. */
    public void setViewCreate(Function2<View, Dialog, Unit> action) { mViewCreate = action; }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    public void show(Fragment fragment) {
        show(fragment.getChildFragmentManager());
    }

    private void show(FragmentManager manager) {
        // A dialog already added, or a destroyed manager, is left alone, so repeated show calls
        // don't stack copies.
        if (isAdded() || manager.isDestroyed()) return;
        // Without an explicit tag the class name is used, so all untagged dialogs of one class
        // share a tag.
        String tag = mTag != null ? mTag : getClass().getName();
        // After state is saved a normal commit would throw, so the fragment is added with a commit
        // that may be lost if the state is restored.
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A bare FrameLayout gives the rounding and callback in onViewCreated a view to work on;
        // subclasses return their own content instead.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mRadius > 0) {
            // The radius is kept in dp and converted here; for example, 8 dp at density 3 gives 24
            // px.
            final float radius = mRadius * view.getResources().getDisplayMetrics().density;
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            // Clipping to the rounded outline is what actually cuts the corners; the outline alone
            // only shapes shadows.
            view.setClipToOutline(true);
        }
        if (mViewCreate != null) mViewCreate.invoke(view, getDialog());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog gets its content, which is why it happens here rather than
        // later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // Returning true consumes back key events, so back does nothing when
        // mCanceledOnBackPressed is false; otherwise the default cancel runs.
        dialog.setOnKeyListener((d, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK && !mCanceledOnBackPressed);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        // A transparent window background lets the rounded corners show through instead of the
        // window's default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mWidth > 0 ? mWidth
                : (int) (getResources().getDisplayMetrics().widthPixels * mWidthScale);
        params.height = mHeight;
        params.gravity = mGravity;
        params.dimAmount = mDimAmount;
        params.alpha = mAlpha;
        // dimAmount only has an effect while this flag is set.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        if (mBottomAnimation) params.windowAnimations = android.R.style.Animation_InputMethod;
        window.setAttributes(params);
    }
}
