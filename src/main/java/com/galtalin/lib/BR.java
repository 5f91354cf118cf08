/*
 * Binding variable ids that DataBinderMapperImpl.convertBrIdToString turns back into names.
 */
package com.galtalin.lib;

/**
 * Binding variable ids the lib's binding classes use, with the ids of the app's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int page = 13;

  public static final int viewModel = 20;
}
