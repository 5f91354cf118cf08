/*
 * Maps each binding variable name to a fixed integer id, with _all set to zero; the values are not
 * contiguous.
 */
package com.sollalia.lib.wallpager;

public class BR {
  public static final int _all = 0;

  public static final int onClickCancelListener = 9;

  public static final int onClickLookVideoListener = 11;

  public static final int onItemClickListener = 12;

  public static final int page = 13;

  public static final int viewModel = 20;

  public static final int isShowText = 21;

  public static final int message = 22;
}
