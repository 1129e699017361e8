/*
 * Builds a new NativeAdItemCreator on each get() and runs the stored members injector on it;
 * nothing is cached, so two get() calls yield two distinct creators.
 */
package com.talvovan.speedtest.board;

public final class NativeAdItemFactory implements dagger.internal.Factory<NativeAdItemCreator> {
  private final dagger.MembersInjector<NativeAdItemCreator> itemProvider;

  public NativeAdItemFactory(dagger.MembersInjector<NativeAdItemCreator> itemProvider) {
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public NativeAdItemCreator get() {
    return provideItemCreator();
  }

  public NativeAdItemCreator provideItemCreator() {
    // BoardFragmentComponent passes MembersInjectors.noOp(), so there the injection step leaves
    // the creator as constructed.
    return dagger.internal.MembersInjectors.injectMembers(itemProvider, new NativeAdItemCreator());
  }

  public static dagger.internal.Factory<NativeAdItemCreator> create(dagger.MembersInjector<NativeAdItemCreator> itemProvider) {
    return new NativeAdItemFactory(itemProvider);
  }
}
