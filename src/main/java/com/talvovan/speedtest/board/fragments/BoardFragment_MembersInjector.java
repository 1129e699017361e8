package com.talvovan.speedtest.board.fragments;

import com.talvovan.speedtest.board.NativeAdItemCreator;
import com.talvovan.speedtest.board.NotifiedPostItemCreator;
import com.lordavio.board.presenter.BoardPresenter;

/**
 * Fills the fragment's injected fields from five providers. The non-null checks below run only
 * when assertions are enabled.
 */
public final class BoardFragment_MembersInjector implements b.b_2<BoardFragment> {
  private final d.a.a_2<BoardPresenter> presenterProvider;

  private final d.a.a_2<com.b.a.b.c_2> optionsProvider;

  private final d.a.a_2<com.b.a.b.d_2> loaderProvider;

  private final d.a.a_2<NotifiedPostItemCreator> postMapperProvider;

  private final d.a.a_2<NativeAdItemCreator> componentProvider;

  public BoardFragment_MembersInjector(d.a.a_2<BoardPresenter> presenterProvider, d.a.a_2<com.b.a.b.c_2> optionsProvider, d.a.a_2<com.b.a.b.d_2> loaderProvider, d.a.a_2<NotifiedPostItemCreator> postMapperProvider, d.a.a_2<NativeAdItemCreator> componentProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert postMapperProvider != null;
    this.postMapperProvider = postMapperProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static b.b_2<BoardFragment> create(d.a.a_2<BoardPresenter> presenterProvider, d.a.a_2<com.b.a.b.c_2> optionsProvider, d.a.a_2<com.b.a.b.d_2> loaderProvider, d.a.a_2<NotifiedPostItemCreator> postMapperProvider, d.a.a_2<NativeAdItemCreator> componentProvider) {
    return new BoardFragment_MembersInjector(presenterProvider, optionsProvider, loaderProvider, postMapperProvider, componentProvider);
  }

  @Override
  public void a(BoardFragment instance) {
    if (instance == null) {
      // Fails before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A second call of a overwrites every field. Injection must finish before setupRecycler, which
    // reads imageLoader and displayOptions.
    instance.presenter = presenterProvider.b();
    instance.displayOptions = optionsProvider.b();
    instance.imageLoader = loaderProvider.b();
    instance.postMapper = postMapperProvider.b();
    // componentProvider is the source of adMapper.
    instance.adMapper = componentProvider.b();
  }
}
