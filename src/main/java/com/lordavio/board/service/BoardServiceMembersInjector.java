/*
 * Fills the five package-private dependency fields of a BoardService instance from providers given
 * at construction. The scheduling transformer and notifier are fetched from their providers right
 * away, while each use-case provider is wrapped by DoubleCheck.lazy, which creates the value on
 * its first get() and hands back that same value afterwards. Calling injectMembers again replaces
 * every field, including the lazy wrappers, so any use case cached by an earlier wrapper is
 * dropped.
 */
package com.lordavio.board.service;

import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCase;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.board.domain.usecase.GetReadyPostsUseCase;
import com.lordavio.net.SchedulingTransformer;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The target fields have default access, so this injector must sit in com.lordavio.board.service
 * to assign them directly.
 */
@SuppressWarnings("all")
public final class BoardServiceMembersInjector implements MembersInjector<BoardService> {
  private final Provider<SchedulingTransformer> schedulerTransformerProvider;
  private final Provider<LoadPostsUseCase> fetchUseCaseProvider;
  private final Provider<GetReadyPostsUseCase> postsUseCaseProvider;
  private final Provider<CheckNotifiablePostUseCase> checkUseCaseProvider;
  private final Provider<PostNotifier> notifierProvider;

  public BoardServiceMembersInjector(Provider<SchedulingTransformer> schedulerTransformerProvider,
      Provider<LoadPostsUseCase> fetchUseCaseProvider,
      Provider<GetReadyPostsUseCase> postsUseCaseProvider,
      Provider<CheckNotifiablePostUseCase> checkUseCaseProvider,
      Provider<PostNotifier> notifierProvider) {
    this.schedulerTransformerProvider = schedulerTransformerProvider;
    this.fetchUseCaseProvider = fetchUseCaseProvider;
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.checkUseCaseProvider = checkUseCaseProvider;
    this.notifierProvider = notifierProvider;
  }

  @java.lang.Override
  public void injectMembers(BoardService instance) {
    // Failing before the first assignment means a null target never leaves fields half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The transformer and notifier are resolved once per injection. The three use cases are stored
    // as providers that BoardService calls get() on at each use.
    instance.schedulerTransformer = schedulerTransformerProvider.get();
    // The lazy wrapper delays building the use case until BoardService first calls get() on it, so
    // an intent that never needs a use case never builds it.
    instance.fetchUseCaseProvider = DoubleCheck.lazy(fetchUseCaseProvider);
    instance.postsUseCaseProvider = DoubleCheck.lazy(postsUseCaseProvider);
    instance.checkUseCaseProvider = DoubleCheck.lazy(checkUseCaseProvider);
    instance.notifier = notifierProvider.get();
  }

  /**
   * Each static helper sets a single field the same way injectMembers() does.
   */
  public static void injectSchedulerTransformer(
      BoardService instance, Provider<SchedulingTransformer> schedulerTransformer) {
    instance.schedulerTransformer = schedulerTransformer.get();
  }

  public static void injectFetchUseCase(
      BoardService instance, Provider<LoadPostsUseCase> fetchUseCase) {
    // A fresh wrapper is made per call, so repeating this discards whatever the previous wrapper
    // had cached.
    instance.fetchUseCaseProvider = DoubleCheck.lazy(fetchUseCase);
  }

  public static void injectPostsUseCase(
      BoardService instance, Provider<GetReadyPostsUseCase> postsUseCase) {
    instance.postsUseCaseProvider = DoubleCheck.lazy(postsUseCase);
  }

  public static void injectCheckUseCase(
      BoardService instance, Provider<CheckNotifiablePostUseCase> checkUseCase) {
    instance.checkUseCaseProvider = DoubleCheck.lazy(checkUseCase);
  }

  public static void injectNotifier(
      BoardService instance, Provider<PostNotifier> notifier) {
    instance.notifier = notifier.get();
  }
}
