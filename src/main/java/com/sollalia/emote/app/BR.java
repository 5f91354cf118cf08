/*
 * Holds the integer ids that data binding uses to name layout variables. Each binding's
 * setVariable compares its variableId with these. For example, FragmentEmoteBindingImpl sends
 * BR.page (13) to setPage and BR.viewModel (20) to setViewModel, and returns false for any id it
 * does not use. _all (0) stands for every property at once in property-change notifications.
 */
package com.sollalia.emote.app;

/**
 * Binding variable ids of the app's layouts and of those it depends on, in the order and with the
 * ids of DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int descColor = 1;

  public static final int detail = 2;

  public static final int goneImage = 3;

  public static final int goneRight = 4;

  public static final int icon = 5;

  public static final int isGone = 6;

  public static final int lineColor = 7;

  public static final int loadMoreState = 8;

  public static final int onClickCancelListener = 9;

  public static final int onClickListener = 10;

  public static final int onClickLookVideoListener = 11;

  public static final int onItemClickListener = 12;

  public static final int page = 13;

  public static final int rightIcon = 14;

  public static final int rightImg = 15;

  public static final int rightText = 16;

  public static final int rightTitle = 17;

  public static final int title = 18;

  public static final int titleColor = 19;

  public static final int viewModel = 20;
}
