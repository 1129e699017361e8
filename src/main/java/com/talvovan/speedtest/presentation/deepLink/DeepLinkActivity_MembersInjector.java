/*
 * Fills DeepLinkActivity's two injected fields from providers. Each provider's get() is called
 * once per injectMembers call, and its result is written straight into the matching
 * package-private field. The constructor asserts that neither provider is null, which only has
 * effect when assertions are enabled.
 */
package com.talvovan.speedtest.presentation.deepLink;

import com.lordavio.board.domain.usecase.GetPostUseCase;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<SchedulingTransformer> useCaseProvider;
  private final Provider<GetPostUseCase> requestMapperProvider;

  public DeepLinkActivity_MembersInjector(Provider<SchedulingTransformer> useCaseProvider, Provider<GetPostUseCase> requestMapperProvider) {  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert requestMapperProvider != null;
    this.requestMapperProvider = requestMapperProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<SchedulingTransformer> useCaseProvider, Provider<GetPostUseCase> requestMapperProvider) {  
      return new DeepLinkActivity_MembersInjector(useCaseProvider, requestMapperProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {  
    // A null target fails fast with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
    instance.requestMapper = requestMapperProvider.get();
  }

  
}
