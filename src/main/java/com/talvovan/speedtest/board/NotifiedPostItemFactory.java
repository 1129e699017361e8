package com.talvovan.speedtest.board;

public final class NotifiedPostItemFactory implements b.a.b_2<NotifiedPostItemCreator> {
  private final b.b_2<NotifiedPostItemCreator> itemProvider;

  public NotifiedPostItemFactory(b.b_2<NotifiedPostItemCreator> itemProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override public NotifiedPostItemCreator b() {
    return provideItemCreator();
  }

  public NotifiedPostItemCreator provideItemCreator() {
    // A new NotifiedPostItemCreator is built on each call.
    return b.a.c_2.a(itemProvider, new NotifiedPostItemCreator());
  }

  public static b.a.b_2<NotifiedPostItemCreator> create(b.b_2<NotifiedPostItemCreator> itemProvider) {
    return new NotifiedPostItemFactory(itemProvider);
  }
}
