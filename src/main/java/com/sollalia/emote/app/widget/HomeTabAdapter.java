/*
 * Keeps one fragment per bottom tab in a single container and swaps them when the tab strip
 * reports a click. The constructor adds the default fragment, asks the HomeTabGroup to highlight
 * the matching tab, then registers itself as that group's listener. On each callback the clicked
 * view id becomes a child index, and the optional extra listener is told first. For every index
 * except 2, the current fragment is hidden and the target one is shown or added in one
 * transaction. The currentTab field links one switch to the next.
 */
package com.sollalia.emote.app.widget;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.sollalia.emote.app.module.mine.MineFragment;

import java.util.List;

public class HomeTabAdapter implements HomeTabGroup.OnTabCheckChangedListener {
    private int fragmentContentId; //碎片的容器ID
    /**
     * Index into fragments of the fragment now visible; showTab hides this one before moving the
     * index.
     */
    private int currentTab; // 当前Tab页面索引
    private HomeTabGroup homeTabGroup; //选项卡
    /**
     * Must be in the same order as the tab group's children, because an index found by matching
     * view ids picks the fragment.
     */
    private List<Fragment> fragments; // 用于切换的Fragment
    private FragmentActivity fragmentActivity;
    /**
     * extra客户可能需要在Tab点击中增加的操作放在这里代理
     */
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;


    // 布局的id array和fragment的List必须一一对应
    public HomeTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId,
                          HomeTabGroup homeTabGroup, int defaultTab) {
        this.fragments = fragments;
        this.homeTabGroup = homeTabGroup;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        currentTab = defaultTab; //设置默认选项卡
        // 显示默认页
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // Added without a tag, unlike fragments added in showTab; later switches see it as added
        // and only hide or show it.
        ft.add(fragmentContentId, fragments.get(defaultTab));
        ft.commitAllowingStateLoss();
        //此处是又去修改了状态
        homeTabGroup.onChecked(homeTabGroup.getChildId(defaultTab));
        homeTabGroup.setOnTabCheckChangedListener(this);
    }

    /**
     * 切换Tab页面
     */
    private void showTab(int index, FragmentTransaction trx) {
        // Hides the current fragment before currentTab moves, so only one stays visible; for
        // example, going from 0 to 3 hides fragment 0 and reveals fragment 3.
        Fragment fragmentTemp = fragments.get(currentTab);
        Log.e("TAG", "showTab=>" + currentTab);
        Log.e("TAG", "boolean:"+(fragmentTemp instanceof MineFragment));
        if (fragmentTemp != null){
            trx.hide(fragmentTemp);
        }
        currentTab = index;
        // 本次切换到的Trx
        fragmentTemp = fragments.get(index);
        if (fragmentTemp != null) {
            // On the first visit the fragment is added, tagged with its simple class name; later
            // visits only show it.
            if (!fragmentTemp.isAdded()) {
                trx.add(fragmentContentId, fragmentTemp, fragmentTemp.getClass()
                        .getSimpleName());
                if (fragmentTemp.isDetached()) {
                    trx.attach(fragmentTemp);
                }
            } else {
                trx.show(fragmentTemp);
            }
        }
        //trx.commit()放在外部
    }

    private FragmentTransaction obtainFragmentTransaction(int index) {
        return fragmentActivity.getSupportFragmentManager().beginTransaction();
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    /**
     * 切换页面监听
     */
    @Override
    public void onTabCheckChanged(ViewGroup group, int checkId) {
        int tab = -1;
        int count = group.getChildCount();
        Log.e("TAG", "===onTabCheckChanged==="+count);
        // Finds the position of the clicked view among the group's children; that position is also
        // the fragment index.
        for (int i = 0; i < count; i++) {
            int id = group.getChildAt(i).getId();
            if(id == checkId){
                tab = i;
                break;
            }
        }
        // 没有匹配的选项卡时不做处理
        if (tab == -1) {
            return;
        }
        FragmentTransaction ft = obtainFragmentTransaction(tab);
        // The extra listener runs before any fragment change, and it also runs for index 2.
        if(onRgsExtraCheckedChangedListener!=null){
            onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkId, tab);
        }
        // Index 2 never changes the visible fragment or currentTab; only the extra listener reacts
        // to it.
        if(tab != 2) {
            showTab(tab, ft);
            // Committing while allowing state loss keeps a switch that happens after the activity
            // saved its state from throwing.
            ft.commitAllowingStateLoss();
        }
    }

    public static class OnRgsExtraCheckedChangedListener {
        public void OnRgsExtraCheckedChanged(ViewGroup group, int checkId, int index) {
        }
    }
}
