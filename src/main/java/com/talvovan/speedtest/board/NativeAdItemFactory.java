package com.talvovan.speedtest.board;

/**
 * Hands out a NativeAdItemCreator built from the injected provider.
 */
public final class NativeAdItemFactory implements b.a.b_2<NativeAdItemCreator> {
  private final b.b_2<NativeAdItemCreator> itemProvider;

  public NativeAdItemFactory(b.b_2<NativeAdItemCreator> itemProvider) {
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public NativeAdItemCreator b() {
    return provideItemCreator();
  }

  public NativeAdItemCreator provideItemCreator() {
    // A new NativeAdItemCreator is constructed on every call.
    return b.a.c_2.a(itemProvider, new NativeAdItemCreator());
  }

  public static b.a.b_2<NativeAdItemCreator> create(b.b_2<NativeAdItemCreator> itemProvider) {
    return new NativeAdItemFactory(itemProvider);
  }
}
