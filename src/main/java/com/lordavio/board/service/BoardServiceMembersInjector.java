package com.lordavio.board.service;

import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCase;
import com.lordavio.board.domain.usecase.FetchDataUseCase;
import com.lordavio.board.domain.usecase.GetReadyPostsUseCase;
import com.lordavio.net.SchedulingTransformer;

/**
 * Assigns BoardService's package-private fields directly.
 */
@SuppressWarnings("all")
public final class BoardServiceMembersInjector implements b.b_2<BoardService> {
  private d.a.a_2<SchedulingTransformer> schedulerTransformerProvider;
  private d.a.a_2<FetchDataUseCase> fetchUseCaseProvider;
  private d.a.a_2<GetReadyPostsUseCase> postsUseCaseProvider;
  private d.a.a_2<CheckNotifiablePostUseCase> checkUseCaseProvider;
  private d.a.a_2<PostNotifier> notifierProvider;

  @java.lang.Override
  public void a(BoardService instance) {
    // A null instance fails here with a clear message, instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The transformer and notifier are resolved once per injection. The three use cases are stored
    // as providers that BoardService calls b() on at each use.
    instance.schedulerTransformer = schedulerTransformerProvider.b();
    instance.fetchUseCaseProvider = b.a.a_2.b(fetchUseCaseProvider);
    instance.postsUseCaseProvider = b.a.a_2.b(postsUseCaseProvider);
    instance.checkUseCaseProvider = b.a.a_2.b(checkUseCaseProvider);
    instance.notifier = notifierProvider.b();
  }

  /**
   * Each static helper sets a single field the same way a() does.
   */
  public static void injectSchedulerTransformer(
      BoardService instance, d.a.a_2<SchedulingTransformer> schedulerTransformer) {
    instance.schedulerTransformer = schedulerTransformer.b();
  }

  public static void injectFetchUseCase(
      BoardService instance, d.a.a_2<FetchDataUseCase> fetchUseCase) {
    instance.fetchUseCaseProvider = b.a.a_2.b(fetchUseCase);
  }

  public static void injectPostsUseCase(
      BoardService instance, d.a.a_2<GetReadyPostsUseCase> postsUseCase) {
    instance.postsUseCaseProvider = b.a.a_2.b(postsUseCase);
  }

  public static void injectCheckUseCase(
      BoardService instance, d.a.a_2<CheckNotifiablePostUseCase> checkUseCase) {
    instance.checkUseCaseProvider = b.a.a_2.b(checkUseCase);
  }

  public static void injectNotifier(
      BoardService instance, d.a.a_2<PostNotifier> notifier) {
    instance.notifier = notifier.b();
  }
}
