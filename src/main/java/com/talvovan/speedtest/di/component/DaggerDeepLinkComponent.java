/*
 * Injects DeepLinkActivity from a BoardComponent. The builder takes that component, and initialize
 * wraps two of its methods in factories that feed the activity's members injector. Neither factory
 * is cached here, so each injection asks the BoardComponent again.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.di.module.ActivityContextModule;
import com.talvovan.speedtest.presentation.deepLink.DeepLinkActivity;
import com.talvovan.speedtest.presentation.deepLink.DeepLinkActivity_MembersInjector;
import com.lordavio.board.domain.usecase.GetPostUseCase;
import com.lordavio.net.SchedulingTransformer;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDeepLinkComponent implements DeepLinkActivityComponent {
  private Provider<SchedulingTransformer> repositoryProvider;

  private Provider<GetPostUseCase> useCaseProvider;

  private MembersInjector<DeepLinkActivity> injector;

  private DaggerDeepLinkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both factories read builder.boardComponent in their constructors; build has already rejected
    // a null one before this runs.
    this.repositoryProvider = new DeepLinkRepositoryFactory(this, builder);
    this.useCaseProvider = new DeepLinkDomainFactory(this, builder);
    // The injector keeps both providers and reads them on each inject call.
    this.injector = DeepLinkActivity_MembersInjector.create(repositoryProvider, useCaseProvider);
  }

  @Override
  public void inject(DeepLinkActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    BoardComponent boardComponent;

    private Builder() {}

    public DeepLinkActivityComponent build() {
      if (boardComponent == null) {
        throw new IllegalStateException(
            BoardComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeepLinkComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityContextModule(ActivityContextModule deepLinkModule) {
      // The argument is only null-checked: null throws NullPointerException, otherwise it is
      // dropped.
      Preconditions.checkNotNull(deepLinkModule);
      return this;
    }

    /**
     * Stores the BoardComponent, which must be set before build; a null argument throws
     * NullPointerException.
     */
    public Builder initialize(BoardComponent boardComponent) {
      this.boardComponent = Preconditions.checkNotNull(boardComponent);
      return this;
    }
  }
}
