/*
 * Builds the bottom tab strip from a layout and turns clicks on its five tab views into listener
 * callbacks and selection highlighting. A click calls the registered listener with the clicked
 * view id. Then onChecked stores that id as checked and posts a message; the handler later runs
 * check, which marks the image and text of the matching tab selected and clears the others. The
 * dress tab is handled apart: a click on it is reported but never marks it checked, and while it
 * is the checked id every click is passed through. The home tab is checked at construction.
 */
package com.sollalia.emote.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollalia.emote.app.R;

import timber.log.Timber;

public class HomeTabGroup extends LinearLayout {
    private View mainView = null;
    private ViewGroup layout;
    //当前选中id
    private int mCheckedId = -1;
    //切换点击监听器
    private OnTabCheckChangedListener mOnTabCheckChangedListener;

    /**
     * Created on the thread that builds the view, so check runs from that thread's looper after
     * onChecked returns, not inside it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // The obj field carries the view id that onChecked boxed as an Integer.
                    int checkId = (int) msg.obj;
                    check(checkId);
                    break;
            }
        }
    };

    //Tab的点击监听器
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("TAG", "mCheckedId:"+mCheckedId);
            Log.e("TAG", "id:"+v.getId());
            // While the dress tab is the stored checked id, every click, even on the same tab, is
            // forwarded and no new id is stored.
            if (mCheckedId == R.id.rb_dress) {
                if (mOnTabCheckChangedListener != null) {
                    mOnTabCheckChangedListener.onTabCheckChanged(layout,
                            v.getId());
                }
                return;
            }
            // Clicks on the tab already checked are ignored; for example, with home checked,
            // clicking home does nothing.
            if (mCheckedId != v.getId()) {
                if (mOnTabCheckChangedListener != null) {
                    mOnTabCheckChangedListener.onTabCheckChanged(layout,
                            v.getId());
                }
                // The dress tab reports its click but leaves the previous tab highlighted and
                // stored.
                if (v.getId() != R.id.rb_dress) {
                    onChecked(v.getId());
                }
            }
        }
    };

    //切换页面监听接口
    public interface OnTabCheckChangedListener {
        void onTabCheckChanged(ViewGroup group, int checkId);
    }

    public HomeTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL); //布局方向为水平
        init();
    }

    private void init() {
        initView();
    }

    public void setOnTabCheckChangedListener(OnTabCheckChangedListener l) {
        mOnTabCheckChangedListener = l;
    }

    private void initView() {
        mainView = LayoutInflater.from(getContext()).inflate(
                R.layout.main_tab_layout, this);
        //此处相当于一个预备工作 先把mainView的下面id为layout的控件取出来 根据要求点选对应的tab
        layout = mainView.findViewById(R.id.layout);
        mainView.findViewById(R.id.rb_home).setOnClickListener(mOnClickListener);
        mainView.findViewById(R.id.rb_category).setOnClickListener(mOnClickListener);
        mainView.findViewById(R.id.rb_dress).setOnClickListener(mOnClickListener);
        mainView.findViewById(R.id.rb_mall).setOnClickListener(mOnClickListener);
        mainView.findViewById(R.id.rb_mine).setOnClickListener(mOnClickListener);
        //默认选中首页
        onChecked(R.id.rb_home);
    }

    private void check(int checkId) {
        Timber.e("homeTabGroup:"+checkId);
        if (layout != null) {
            if (layout.getChildCount() > 0) {
                int count = layout.getChildCount();
                Log.e("TAG", "===check===" + count);
                ViewGroup inside;
                for (int i = 0; i < count; i++) {
                    // Each direct child is cast to ViewGroup and expected to hold an image at
                    // index 0 and text at index 1; a child with no first view is skipped.
                    inside = (ViewGroup) layout.getChildAt(i);
                    if(inside.getChildAt(0) != null){
                        if (inside.getId() == checkId) {
                            inside.getChildAt(0).setSelected(true); //上面图片
                            inside.getChildAt(1).setSelected(true); //下面文字
                        } else {
                            inside.getChildAt(0).setSelected(false);
                            inside.getChildAt(1).setSelected(false);
                        }
                    }
                }
            }
        }
    }

    public void onChecked(int checkId) {
        // mCheckedId changes at once, while the highlight follows only when the handler processes
        // the message.
        mCheckedId = checkId;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = checkId;
        mHandler.sendMessage(msg);
    }

    /**
     * 设置底部tab可点击
     */
    public void setClickEnable(boolean clickEnable) {
        // Toggles clickable on each direct child of layout, the same views whose ids check and
        // getChildId compare.
        if (layout != null) {
            if (layout.getChildCount() > 0) {
                for (int j = 0; j < layout.getChildCount(); j++) {
                    layout.getChildAt(j).setClickable(clickEnable);
                }
            }
        }
    }

    /**
     * 获取底部tab控件所对应的id
     *
     * @param position 底部控件位置
     */
    public int getChildId(int position) {
        // Returns -1 when layout is missing or position is not below the child count, for example
        // position 5 with five tabs.
        int id = -1;
        if (layout != null && layout.getChildCount() > position) {
            id = layout.getChildAt(position).getId();
        }
        return id;
    }
}
