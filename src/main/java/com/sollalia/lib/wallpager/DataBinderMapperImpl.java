/*
 * Resolves this module's layout resources to the data-binding classes that bind them, for the
 * androidx DataBinderMapper lookup. A layout resource id is first turned into a small local
 * number, and that number selects a switch case in the single-view getDataBinder. That case checks
 * the root view's tag before it builds the binding. getLayoutId runs the same tag strings the
 * other way, from tag back to resource id. convertBrIdToString turns numeric binding ids into
 * property names. collectDependencies hands back the mappers of the other modules, so their
 * layouts can be looked up too.
 */
package com.sollalia.lib.wallpager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.databinding.DialogLiveWallpaperTypeBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogLoadingLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogPressionWallBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogShareLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogUnlockLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogWallpaperTypeBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperListBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperTabBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperListBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperTabBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerListviewBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerManageBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemListShareBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemLiveWallpagerLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemStaticWallpagerLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemViewpagerLiveWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemViewpagerStaticWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemWallpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, which are filled once at class load and only read after
 * that, so one instance can serve every lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20 and must stay unique and above zero, because getDataBinder reads
   * zero as an unknown layout.
   */
  private static final int LAYOUT_DIALOGLIVEWALLPAPERTYPE = 1;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 2;

  private static final int LAYOUT_DIALOGPRESSIONWALL = 3;

  private static final int LAYOUT_DIALOGSHARELAYOUT = 4;

  private static final int LAYOUT_DIALOGUNLOCKLAYOUT = 5;

  private static final int LAYOUT_DIALOGWALLPAPERTYPE = 6;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPERDETAILS = 7;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPERLIST = 8;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPERTAB = 9;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPERDETAILS = 10;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPERLIST = 11;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPERTAB = 12;

  private static final int LAYOUT_FRAGMENTWALLPAGERLISTVIEW = 13;

  private static final int LAYOUT_FRAGMENTWALLPAGERMANAGE = 14;

  private static final int LAYOUT_ITEMLISTSHARE = 15;

  private static final int LAYOUT_ITEMLIVEWALLPAGERLAYOUT = 16;

  private static final int LAYOUT_ITEMSTATICWALLPAGERLAYOUT = 17;

  private static final int LAYOUT_ITEMVIEWPAGERLIVEWALLPAPERDETAILS = 18;

  private static final int LAYOUT_ITEMVIEWPAGERSTATICWALLPAPERDETAILS = 19;

  private static final int LAYOUT_ITEMWALLPAGER = 20;

  /**
   * Maps an R.layout id to one of the LAYOUT_ constants above, so the switch in getDataBinder can
   * branch on small fixed numbers instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every layout that has a switch case must be registered here. A layout left out of this table
    // falls through to the null return before its case is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_wallpaper_type, LAYOUT_DIALOGLIVEWALLPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pression_wall, LAYOUT_DIALOGPRESSIONWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_layout, LAYOUT_DIALOGSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_layout, LAYOUT_DIALOGUNLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallpaper_type, LAYOUT_DIALOGWALLPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper_details, LAYOUT_FRAGMENTLIVEWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper_list, LAYOUT_FRAGMENTLIVEWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper_tab, LAYOUT_FRAGMENTLIVEWALLPAPERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper_details, LAYOUT_FRAGMENTSTATICWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper_list, LAYOUT_FRAGMENTSTATICWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper_tab, LAYOUT_FRAGMENTSTATICWALLPAPERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpager_listview, LAYOUT_FRAGMENTWALLPAGERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpager_manage, LAYOUT_FRAGMENTWALLPAGERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_share, LAYOUT_ITEMLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_wallpager_layout, LAYOUT_ITEMLIVEWALLPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_wallpager_layout, LAYOUT_ITEMSTATICWALLPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_live_wallpaper_details, LAYOUT_ITEMVIEWPAGERLIVEWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_static_wallpaper_details, LAYOUT_ITEMVIEWPAGERSTATICWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpager, LAYOUT_ITEMWALLPAGER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from outside this module
    // yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file and its variant. It is read only for known
      // layouts, so views of other layouts never need a tag here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its binding class, so this
      // fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.item_wallpager looks up to
      // 20 and reaches the last case. A tag of "layout/item_wallpager_0" builds
      // ItemWallpagerBindingImpl, and any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLIVEWALLPAPERTYPE: {
          // The literal is the receiver of equals, so a tag that is not a String is just unequal
          // and goes to the throw below.
          if ("layout/dialog_live_wallpaper_type_0".equals(tag)) {
            return new DialogLiveWallpaperTypeBindingImpl(component, view);
          }
          // The message echoes the received tag so the mismatch shows up in the stack trace. Each
          // case either returns or throws, so no case falls through into the next.
          throw new IllegalArgumentException("The tag for dialog_live_wallpaper_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new DialogLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESSIONWALL: {
          if ("layout/dialog_pression_wall_0".equals(tag)) {
            return new DialogPressionWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pression_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARELAYOUT: {
          if ("layout/dialog_share_layout_0".equals(tag)) {
            return new DialogShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKLAYOUT: {
          if ("layout/dialog_unlock_layout_0".equals(tag)) {
            return new DialogUnlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLPAPERTYPE: {
          if ("layout/dialog_wallpaper_type_0".equals(tag)) {
            return new DialogWallpaperTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallpaper_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPERDETAILS: {
          if ("layout/fragment_live_wallpaper_details_0".equals(tag)) {
            return new FragmentLiveWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPERLIST: {
          if ("layout/fragment_live_wallpaper_list_0".equals(tag)) {
            return new FragmentLiveWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPERTAB: {
          if ("layout/fragment_live_wallpaper_tab_0".equals(tag)) {
            return new FragmentLiveWallpaperTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPERDETAILS: {
          if ("layout/fragment_static_wallpaper_details_0".equals(tag)) {
            return new FragmentStaticWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPERLIST: {
          if ("layout/fragment_static_wallpaper_list_0".equals(tag)) {
            return new FragmentStaticWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPERTAB: {
          if ("layout/fragment_static_wallpaper_tab_0".equals(tag)) {
            return new FragmentStaticWallpaperTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAGERLISTVIEW: {
          if ("layout/fragment_wallpager_listview_0".equals(tag)) {
            return new FragmentWallpagerListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpager_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAGERMANAGE: {
          if ("layout/fragment_wallpager_manage_0".equals(tag)) {
            return new FragmentWallpagerManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpager_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSHARE: {
          if ("layout/item_list_share_0".equals(tag)) {
            return new ItemListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEWALLPAGERLAYOUT: {
          if ("layout/item_live_wallpager_layout_0".equals(tag)) {
            return new ItemLiveWallpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICWALLPAGERLAYOUT: {
          if ("layout/item_static_wallpager_layout_0".equals(tag)) {
            return new ItemStaticWallpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_wallpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERLIVEWALLPAPERDETAILS: {
          if ("layout/item_viewpager_live_wallpaper_details_0".equals(tag)) {
            return new ItemViewpagerLiveWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_live_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERSTATICWALLPAPERDETAILS: {
          if ("layout/item_viewpager_static_wallpaper_details_0".equals(tag)) {
            return new ItemViewpagerStaticWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_static_wallpaper_details is invalid. Received: " + tag);
        }
        // The tag strings in these cases must match the keys in InnerLayoutIdLookup character for
        // character, or getLayoutId and this method will disagree about the same layout.
        case  LAYOUT_ITEMWALLPAGER: {
          if ("layout/item_wallpager_0".equals(tag)) {
            return new ItemWallpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers take null to
    // mean the layout belongs to some other mapper.
    return null;
  }

  /**
   * Multi-root variant: it receives all root views of a layout instead of a single one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to check, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view method. Zero again means the layout is not
    // from this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this module registers.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout has a case in this method, so every path that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same as an unknown tag, and the HashMap is never
    // consulted.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup, so its table is built on demand and not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing so that no
    // NullPointerException can occur. For example, "layout/item_wallpager_0" returns
    // R.layout.item_wallpager, while "layout/item_wallpager_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 15 gives
    // null back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers for the base adapters and the three com.galtalin modules this module uses.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below. Their order is the order in which they are
    // returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call builds new mapper instances, so callers that call this repeatedly get fresh
    // objects every time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galtalin.base.DataBinderMapperImpl());
    result.add(new com.galtalin.lib.DataBinderMapperImpl());
    result.add(new com.galtalin.permission.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its table is built on the first read of sKeys, not when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by the numeric binding id. The 16 entries cover ids 0 to 15 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 maps to "_all", which sits apart from the named properties that follow in
      // alphabetical order from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "descColor");
      sKeys.put(2, "detail");
      sKeys.put(3, "goneImage");
      sKeys.put(4, "goneRight");
      sKeys.put(5, "icon");
      sKeys.put(6, "isGone");
      sKeys.put(7, "lineColor");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "onClickCancelListener");
      sKeys.put(10, "onClickLookVideoListener");
      sKeys.put(11, "onItemClickListener");
      sKeys.put(12, "page");
      sKeys.put(13, "title");
      sKeys.put(14, "titleColor");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Holder for the reverse of the switch in getDataBinder, keyed by tag string and returning the
   * R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 20 matches the number of layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // The keys follow the pattern "layout/" plus the layout name plus "_0", the same strings the
      // getDataBinder cases test. Adding a layout means adding it here, in the lookup table, and
      // in the switch.
      sKeys.put("layout/dialog_live_wallpaper_type_0", com.sollalia.lib.wallpager.R.layout.dialog_live_wallpaper_type);
      sKeys.put("layout/dialog_loading_layout_0", com.sollalia.lib.wallpager.R.layout.dialog_loading_layout);
      sKeys.put("layout/dialog_pression_wall_0", com.sollalia.lib.wallpager.R.layout.dialog_pression_wall);
      sKeys.put("layout/dialog_share_layout_0", com.sollalia.lib.wallpager.R.layout.dialog_share_layout);
      sKeys.put("layout/dialog_unlock_layout_0", com.sollalia.lib.wallpager.R.layout.dialog_unlock_layout);
      sKeys.put("layout/dialog_wallpaper_type_0", com.sollalia.lib.wallpager.R.layout.dialog_wallpaper_type);
      sKeys.put("layout/fragment_live_wallpaper_details_0", com.sollalia.lib.wallpager.R.layout.fragment_live_wallpaper_details);
      sKeys.put("layout/fragment_live_wallpaper_list_0", com.sollalia.lib.wallpager.R.layout.fragment_live_wallpaper_list);
      sKeys.put("layout/fragment_live_wallpaper_tab_0", com.sollalia.lib.wallpager.R.layout.fragment_live_wallpaper_tab);
      sKeys.put("layout/fragment_static_wallpaper_details_0", com.sollalia.lib.wallpager.R.layout.fragment_static_wallpaper_details);
      sKeys.put("layout/fragment_static_wallpaper_list_0", com.sollalia.lib.wallpager.R.layout.fragment_static_wallpaper_list);
      sKeys.put("layout/fragment_static_wallpaper_tab_0", com.sollalia.lib.wallpager.R.layout.fragment_static_wallpaper_tab);
      sKeys.put("layout/fragment_wallpager_listview_0", com.sollalia.lib.wallpager.R.layout.fragment_wallpager_listview);
      sKeys.put("layout/fragment_wallpager_manage_0", com.sollalia.lib.wallpager.R.layout.fragment_wallpager_manage);
      sKeys.put("layout/item_list_share_0", com.sollalia.lib.wallpager.R.layout.item_list_share);
      sKeys.put("layout/item_live_wallpager_layout_0", com.sollalia.lib.wallpager.R.layout.item_live_wallpager_layout);
      sKeys.put("layout/item_static_wallpager_layout_0", com.sollalia.lib.wallpager.R.layout.item_static_wallpager_layout);
      sKeys.put("layout/item_viewpager_live_wallpaper_details_0", com.sollalia.lib.wallpager.R.layout.item_viewpager_live_wallpaper_details);
      sKeys.put("layout/item_viewpager_static_wallpaper_details_0", com.sollalia.lib.wallpager.R.layout.item_viewpager_static_wallpaper_details);
      sKeys.put("layout/item_wallpager_0", com.sollalia.lib.wallpager.R.layout.item_wallpager);
    }
  }
}
