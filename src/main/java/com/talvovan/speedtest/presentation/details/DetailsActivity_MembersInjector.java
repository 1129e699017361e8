/*
 * Writes DetailsActivity's three injected fields, namely the presenter, the Wi-Fi lookup use case
 * and useCase, by calling each provider's get() once per injectMembers call. The constructor
 * asserts reject null providers only when assertions are enabled. Because the presenter is filled
 * here, the activity must be injected before any code reads that field, which
 * DetailsActivity.onCreate does as its first step after super.
 */
package com.talvovan.speedtest.presentation.details;

import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<DetailsPresenter> presenterProvider;
  private final Provider<WifiByIndexUseCase> wifiRepositoryProvider;
  private final Provider<SchedulingTransformer> useCaseProvider;

  public DetailsActivity_MembersInjector(Provider<DetailsPresenter> presenterProvider, Provider<WifiByIndexUseCase> wifiRepositoryProvider, Provider<SchedulingTransformer> useCaseProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert wifiRepositoryProvider != null;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<DetailsActivity> create(Provider<DetailsPresenter> presenterProvider, Provider<WifiByIndexUseCase> wifiRepositoryProvider, Provider<SchedulingTransformer> useCaseProvider) {  
      return new DetailsActivity_MembersInjector(presenterProvider, wifiRepositoryProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {  
    // A null target throws before any provider is asked for a value, so no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.wifiRepository = wifiRepositoryProvider.get();
    instance.useCase = useCaseProvider.get();
  }

  
}
