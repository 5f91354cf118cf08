/*
 * A ViewPager whose swipe paging can be switched off; when it is off, it neither intercepts nor
 * handles touch events.
 */
package com.sollalia.emote.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义 ViewPager
 *
 */
public class MyViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping stays off until setScrollable(true) is called.
     */
    private boolean isScroll;

    public void setScrollable(boolean isScroll){
        this.isScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不可滑动时不消费触摸事件
        return isScroll ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll ? super.onTouchEvent(ev) : false;
    }

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
