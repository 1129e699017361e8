/*
 * Supplies NotifiedPostItemCreator instances for injection: each get() builds a new creator and
 * passes it through the stored members injector before returning it.
 */
package com.talvovan.speedtest.board;

public final class NotifiedPostItemFactory implements dagger.internal.Factory<NotifiedPostItemCreator> {
  private final dagger.MembersInjector<NotifiedPostItemCreator> itemProvider;

  public NotifiedPostItemFactory(dagger.MembersInjector<NotifiedPostItemCreator> itemProvider) {
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override public NotifiedPostItemCreator get() {
    return provideItemCreator();
  }

  public NotifiedPostItemCreator provideItemCreator() {
    // Nothing is memoized; BoardFragmentComponent gives this factory MembersInjectors.noOp(), so
    // each call there returns a plain new creator.
    return dagger.internal.MembersInjectors.injectMembers(itemProvider, new NotifiedPostItemCreator());
  }

  public static dagger.internal.Factory<NotifiedPostItemCreator> create(dagger.MembersInjector<NotifiedPostItemCreator> itemProvider) {
    return new NotifiedPostItemFactory(itemProvider);
  }
}
