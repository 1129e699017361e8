/*
 * Copies five dependencies into BoardFragment's fields, each taken from its own Provider at
 * injection time. create and the constructor only store the providers; the assert lines check them
 * for null only when assertions are enabled. injectMembers rejects a null fragment with a
 * NullPointerException before touching any field.
 */
package com.talvovan.speedtest.board.fragments;

import com.talvovan.speedtest.board.NativeAdItemCreator;
import com.talvovan.speedtest.board.NotifiedPostItemCreator;
import com.lordavio.board.presenter.BoardPresenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoardFragment_MembersInjector implements MembersInjector<BoardFragment> {
  private final Provider<BoardPresenter> presenterProvider;

  private final Provider<DisplayImageOptions> optionsProvider;

  private final Provider<ImageLoader> loaderProvider;

  private final Provider<NotifiedPostItemCreator> postMapperProvider;

  /**
   * Feeds the fragment's adMapper field.
   */
  private final Provider<NativeAdItemCreator> componentProvider;

  public BoardFragment_MembersInjector(Provider<BoardPresenter> presenterProvider, Provider<DisplayImageOptions> optionsProvider, Provider<ImageLoader> loaderProvider, Provider<NotifiedPostItemCreator> postMapperProvider, Provider<NativeAdItemCreator> componentProvider) {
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

  public static MembersInjector<BoardFragment> create(Provider<BoardPresenter> presenterProvider, Provider<DisplayImageOptions> optionsProvider, Provider<ImageLoader> loaderProvider, Provider<NotifiedPostItemCreator> postMapperProvider, Provider<NativeAdItemCreator> componentProvider) {
    return new BoardFragment_MembersInjector(presenterProvider, optionsProvider, loaderProvider, postMapperProvider, componentProvider);
  }

  @Override
  public void injectMembers(BoardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A second call of injectMembers overwrites every field. Injection must finish before setupRecycler, which
    // reads imageLoader and displayOptions.
    instance.presenter = presenterProvider.get();
    // Each get call may return a new or a shared instance, depending on how the component scopes
    // that binding.
    instance.displayOptions = optionsProvider.get();
    instance.imageLoader = loaderProvider.get();
    instance.postMapper = postMapperProvider.get();
    instance.adMapper = componentProvider.get();
  }
}
