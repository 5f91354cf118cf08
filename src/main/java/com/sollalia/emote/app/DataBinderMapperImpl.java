/*
 * Turns this module's 26 layouts into their generated binding objects for the data binding
 * runtime, and translates between tag strings, layout resource ids and binding variable names.
 * getDataBinder first maps an R.layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string against the expected one
 * before building the matching BindingImpl, and returns null for ids this module does not know.
 * getLayoutId goes the other way, from a tag string to an R.layout id, and convertBrIdToString
 * turns a variable id into its name. The lookup tables are static, filled once in static
 * initializers and only read by the methods shown.
 */
package com.sollalia.emote.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalia.emote.app.databinding.ActivityBaseListWithHeaderBindingImpl;
import com.sollalia.emote.app.databinding.ActivityMainBindingImpl;
import com.sollalia.emote.app.databinding.DialogLoadingBindingImpl;
import com.sollalia.emote.app.databinding.DialogShareBindingImpl;
import com.sollalia.emote.app.databinding.FragmentEmoteBindingImpl;
import com.sollalia.emote.app.databinding.FragmentEmoteDetailBindingImpl;
import com.sollalia.emote.app.databinding.FragmentEmoteDiyBindingImpl;
import com.sollalia.emote.app.databinding.FragmentEmoteListviewBindingImpl;
import com.sollalia.emote.app.databinding.FragmentHomeBindingImpl;
import com.sollalia.emote.app.databinding.FragmentHomeEmoteListviewBindingImpl;
import com.sollalia.emote.app.databinding.FragmentMineBindingImpl;
import com.sollalia.emote.app.databinding.FragmentNewEmoteBindingImpl;
import com.sollalia.emote.app.databinding.FragmentNewGifEmoteBindingImpl;
import com.sollalia.emote.app.databinding.FragmentVipBindingImpl;
import com.sollalia.emote.app.databinding.ItemEmoteBindingImpl;
import com.sollalia.emote.app.databinding.ItemEmoteTemplateBindingImpl;
import com.sollalia.emote.app.databinding.ItemEmoteTypeBindingImpl;
import com.sollalia.emote.app.databinding.ItemEmotesTypeBindingImpl;
import com.sollalia.emote.app.databinding.ItemGoodBindingImpl;
import com.sollalia.emote.app.databinding.ItemHomeEmoteBindingImpl;
import com.sollalia.emote.app.databinding.ItemLibraryEmoteBindingImpl;
import com.sollalia.emote.app.databinding.ItemTextColorLayoutBindingImpl;
import com.sollalia.emote.app.databinding.ItemTextSizeLayoutBindingImpl;
import com.sollalia.emote.app.databinding.ItemTextStyleLayoutBindingImpl;
import com.sollalia.emote.app.databinding.ItemVipEquityBindingImpl;
import com.sollalia.emote.app.databinding.ViewActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 26 used as switch labels
   * in getDataBinder; the capacity of 26 matches the entry count, so filling the table never grows
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as "not a layout of this module". Each number here must equal its
    // case label in the getDataBinder switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.activity_base_list_with_header, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.activity_main, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.dialog_loading, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.dialog_share, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_emote, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_emote_detail, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_emote_diy, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_emote_listview, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_home, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_home_emote_listview, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_mine, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_new_emote, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_new_gif_emote, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.fragment_vip, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_emote, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_emote_template, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_emote_type, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_emotes_type, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_good, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_home_emote, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_library_emote, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_text_color_layout, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_text_size_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_text_style_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.item_vip_equity, 25);
    // The highest local number, 26, must stay equal to the last case label; adding a layout means
    // a new number here, a new case, and a new tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollalia.emote.app.R.layout.view_action_bar, 26);
  }

  /**
   * Resolves a binding in two steps, the layout id and then the root view's tag, so a view
   * inflated from a known layout but tagged differently fails instead of getting the wrong binding
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not put in the table, SparseIntArray.get returns 0, so the whole block is skipped
    // and the method returns null. Example: R.layout.fragment_home gives 9, which leads to case 9.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so views from other
      // modules' layouts never reach the null-tag check below.
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, because a null result would tell the
      // caller that this module has no binding for the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and every case either returns or
      // throws, so no known id falls out of the switch.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal keeps a non-String tag from needing a cast; any tag that
          // is not exactly this string, whatever its type, reaches the throw below with the tag in
          // the message.
          if ("layout/activity_base_list_with_header_0".equals(tag)) {
            return new ActivityBaseListWithHeaderBindingImpl(component, view);
          }
          // Thrown when the layout id is known but the tag names some other layout or variant,
          // which points to a mismatch between the inflated view and the requested id.
          throw new IllegalArgumentException("The tag for activity_base_list_with_header is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_emote_0".equals(tag)) {
            return new FragmentEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_emote_detail_0".equals(tag)) {
            return new FragmentEmoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_emote_diy_0".equals(tag)) {
            return new FragmentEmoteDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_diy is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_emote_listview_0".equals(tag)) {
            return new FragmentEmoteListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_listview is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.fragment_home gives local 9, the tag must be
        // "layout/fragment_home_0", and the result is a FragmentHomeBindingImpl built on the same
        // component and view.
        case  9: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_home_emote_listview_0".equals(tag)) {
            return new FragmentHomeEmoteListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_emote_listview is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_new_emote_0".equals(tag)) {
            return new FragmentNewEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_emote is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_new_gif_emote_0".equals(tag)) {
            return new FragmentNewGifEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_gif_emote is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_emote_0".equals(tag)) {
            return new ItemEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emote is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_emote_template_0".equals(tag)) {
            return new ItemEmoteTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emote_template is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_emote_type_0".equals(tag)) {
            return new ItemEmoteTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emote_type is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_emotes_type_0".equals(tag)) {
            return new ItemEmotesTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emotes_type is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_home_emote_0".equals(tag)) {
            return new ItemHomeEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_emote is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_library_emote_0".equals(tag)) {
            return new ItemLibraryEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_emote is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_text_color_layout_0".equals(tag)) {
            return new ItemTextColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_color_layout is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_text_size_layout_0".equals(tag)) {
            return new ItemTextSizeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_size_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_text_style_layout_0".equals(tag)) {
            return new ItemTextStyleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_style_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_vip_equity_0".equals(tag)) {
            return new ItemVipEquityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_equity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/view_action_bar_0".equals(tag)) {
            return new ViewActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_action_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when layoutId is not one of the 26 layouts
    // of this module.
    return null;
  }

  /**
   * Version for layouts whose root is several views; only the first view's tag is checked, and a
   * null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known id still requires a non-null tag on views[0], otherwise a RuntimeException is thrown
    // as in the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that passes the tag check ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a tag string, with 0 meaning not found, the same value
   * getDataBinder's lookup treats as unknown. Example: "layout/item_good_0" gives
   * R.layout.item_good, which INTERNAL_LAYOUT_ID_LOOKUP maps to 19.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw a
    // NullPointerException; any tag not listed, including a different variant suffix, yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so ids outside 0 to 20 give null rather than
   * throwing. Example: 20 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh mapper instances on each call; the capacity of 5 equals the
   * number of adds. These mappers cover layouts and variables that live in the library modules
   * this app depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galtalin.base.DataBinderMapperImpl());
    result.add(new com.galtalin.lib.DataBinderMapperImpl());
    result.add(new com.galtalin.permission.DataBinderMapperImpl());
    result.add(new com.sollalia.lib.wallpager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own class, so it is built only when convertBrIdToString
   * first reads sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 21 covers the dense keys 0 to 20, which are put in ascending order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is the name data binding reserves for a change to every property, so it is always
      // present even in a module with no variables.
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
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "onClickLookVideoListener");
      sKeys.put(12, "onItemClickListener");
      sKeys.put(13, "page");
      sKeys.put(14, "rightIcon");
      sKeys.put(15, "rightImg");
      sKeys.put(16, "rightText");
      sKeys.put(17, "rightTitle");
      sKeys.put(18, "title");
      sKeys.put(19, "titleColor");
      // The highest id is 20; any variable id passed to convertBrIdToString beyond this gets null.
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, loaded lazily like InnerBrLookup on the first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the strings checked in getDataBinder, so renaming a layout means
     * changing both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", and each value is the same
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the id returned by getLayoutId
      // can be passed straight to getDataBinder.
      sKeys.put("layout/activity_base_list_with_header_0", com.sollalia.emote.app.R.layout.activity_base_list_with_header);
      sKeys.put("layout/activity_main_0", com.sollalia.emote.app.R.layout.activity_main);
      sKeys.put("layout/dialog_loading_0", com.sollalia.emote.app.R.layout.dialog_loading);
      sKeys.put("layout/dialog_share_0", com.sollalia.emote.app.R.layout.dialog_share);
      sKeys.put("layout/fragment_emote_0", com.sollalia.emote.app.R.layout.fragment_emote);
      sKeys.put("layout/fragment_emote_detail_0", com.sollalia.emote.app.R.layout.fragment_emote_detail);
      sKeys.put("layout/fragment_emote_diy_0", com.sollalia.emote.app.R.layout.fragment_emote_diy);
      sKeys.put("layout/fragment_emote_listview_0", com.sollalia.emote.app.R.layout.fragment_emote_listview);
      sKeys.put("layout/fragment_home_0", com.sollalia.emote.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_emote_listview_0", com.sollalia.emote.app.R.layout.fragment_home_emote_listview);
      sKeys.put("layout/fragment_mine_0", com.sollalia.emote.app.R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_emote_0", com.sollalia.emote.app.R.layout.fragment_new_emote);
      sKeys.put("layout/fragment_new_gif_emote_0", com.sollalia.emote.app.R.layout.fragment_new_gif_emote);
      sKeys.put("layout/fragment_vip_0", com.sollalia.emote.app.R.layout.fragment_vip);
      sKeys.put("layout/item_emote_0", com.sollalia.emote.app.R.layout.item_emote);
      sKeys.put("layout/item_emote_template_0", com.sollalia.emote.app.R.layout.item_emote_template);
      sKeys.put("layout/item_emote_type_0", com.sollalia.emote.app.R.layout.item_emote_type);
      sKeys.put("layout/item_emotes_type_0", com.sollalia.emote.app.R.layout.item_emotes_type);
      sKeys.put("layout/item_good_0", com.sollalia.emote.app.R.layout.item_good);
      sKeys.put("layout/item_home_emote_0", com.sollalia.emote.app.R.layout.item_home_emote);
      sKeys.put("layout/item_library_emote_0", com.sollalia.emote.app.R.layout.item_library_emote);
      sKeys.put("layout/item_text_color_layout_0", com.sollalia.emote.app.R.layout.item_text_color_layout);
      sKeys.put("layout/item_text_size_layout_0", com.sollalia.emote.app.R.layout.item_text_size_layout);
      sKeys.put("layout/item_text_style_layout_0", com.sollalia.emote.app.R.layout.item_text_style_layout);
      sKeys.put("layout/item_vip_equity_0", com.sollalia.emote.app.R.layout.item_vip_equity);
      // Twenty-six entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, which matches the
      // HashMap's initial capacity.
      sKeys.put("layout/view_action_bar_0", com.sollalia.emote.app.R.layout.view_action_bar);
    }
  }
}
