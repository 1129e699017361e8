/*
 * Fills a BoardServiceImpl from six providers. The first five are handed, as Provider objects
 * rather than resolved values, to the board library's own members injector, which decides when to
 * resolve them. The last is resolved here and assigned to preferences. The field names do not
 * match their types: boardRepositoryProvider holds LoadPostsUseCase, commentRepositoryProvider
 * holds GetReadyPostsUseCase, userRepositoryProvider holds CheckNotifiablePostUseCase, and
 * useCaseExecutorProvider holds a SchedulingTransformer.
 */
package com.talvovan.speedtest.services;

import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.board.domain.usecase.GetReadyPostsUseCase;
import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCase;
import com.lordavio.board.service.PostNotifier;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoardServiceMembersInjector implements MembersInjector<BoardServiceImpl> {
  private final Provider<SchedulingTransformer> useCaseExecutorProvider;
  private final Provider<LoadPostsUseCase> boardRepositoryProvider;
  private final Provider<GetReadyPostsUseCase> commentRepositoryProvider;
  private final Provider<CheckNotifiablePostUseCase> userRepositoryProvider;
  private final Provider<PostNotifier> notificationProvider;
  private final Provider<AppPreferences> appSettingsProvider;

  public BoardServiceMembersInjector(
      Provider<SchedulingTransformer> useCaseExecutorProvider,
      Provider<LoadPostsUseCase> boardRepositoryProvider,
      Provider<GetReadyPostsUseCase> commentRepositoryProvider,
      Provider<CheckNotifiablePostUseCase> userRepositoryProvider,
      Provider<PostNotifier> notificationProvider,
      Provider<AppPreferences> appSettingsProvider) {
    // Asserts run only when the VM has assertions enabled; with them off, a null provider is
    // stored here and only fails when injectMembers uses it.
    assert useCaseExecutorProvider != null;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    assert boardRepositoryProvider != null;
    this.boardRepositoryProvider = boardRepositoryProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<BoardServiceImpl> create(
      Provider<SchedulingTransformer> useCaseExecutorProvider,
      Provider<LoadPostsUseCase> boardRepositoryProvider,
      Provider<GetReadyPostsUseCase> commentRepositoryProvider,
      Provider<CheckNotifiablePostUseCase> userRepositoryProvider,
      Provider<PostNotifier> notificationProvider,
      Provider<AppPreferences> appSettingsProvider) {
      // Static entry point with the same argument order as the constructor; swapping two providers
      // of different types would not compile, but the order must still match the constructor.
      return new BoardServiceMembersInjector(useCaseExecutorProvider, boardRepositoryProvider, commentRepositoryProvider, userRepositoryProvider, notificationProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(BoardServiceImpl instance) {
    // A null target is rejected before any provider is touched, so nothing is resolved for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each library call receives the provider itself, keyed by what it fills on the base service:
    // scheduler, fetch, posts, check and notifier.
    com.lordavio.board.service.BoardServiceMembersInjector.injectSchedulerTransformer(instance, useCaseExecutorProvider);
    com.lordavio.board.service.BoardServiceMembersInjector.injectFetchUseCase(instance, boardRepositoryProvider);
    com.lordavio.board.service.BoardServiceMembersInjector.injectPostsUseCase(instance, commentRepositoryProvider);
    com.lordavio.board.service.BoardServiceMembersInjector.injectCheckUseCase(instance, userRepositoryProvider);
    com.lordavio.board.service.BoardServiceMembersInjector.injectNotifier(instance, notificationProvider);
    // get() is called on every injection, so whether all services share one AppPreferences depends
    // on that provider's scope.
    instance.preferences = appSettingsProvider.get();
  }
}
