/*
 * Wires SystemMonitorService from an AppComponent. Three factories pull the SchedulingTransformer,
 * WifiRepository and AppPreferences from it, and the repository feeds a by-index use case. The
 * SchedulingTransformer, use case and preferences providers build a SystemMonitorActionFactory,
 * which the service's members injector receives.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCaseProvider;
import com.talvovan.speedtest.systemMonitor.SystemMonitorActionFactory;
import com.talvovan.speedtest.systemMonitor.SystemMonitorActionFactory_Factory;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService_MembersInjector;
import com.lordavio.net.SchedulingTransformer;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSystemMonitorComponent implements SystemMonitorComponent {
  private Provider<SchedulingTransformer> repositoryProvider;

  private Provider<WifiRepository> domainProvider;

  private Provider<WifiByIndexUseCase> useCaseProvider;

  private Provider<AppPreferences> serviceConfigProvider;

  private Provider<SystemMonitorActionFactory> monitorProvider;

  private MembersInjector<SystemMonitorService> injector;

  private DaggerSystemMonitorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each factory copies builder.appComponent once, at construction; build has already rejected a
    // null one.
    this.repositoryProvider =
        new RepositoryFactory(this, builder);
    this.domainProvider = new DomainFactory(this, builder);
    // The use case is not cached here, so each get() builds on whatever the AppComponent's
    // repository getter returns.
    this.useCaseProvider = WifiByIndexUseCaseProvider.create(domainProvider);
    this.serviceConfigProvider =
        new SpeedTestRepositoryFactory(this, builder);
    // Not wrapped in DoubleCheck, so each get() goes through the factory with no caching in this
    // component.
    this.monitorProvider =
        SystemMonitorActionFactory_Factory.create(
            repositoryProvider, useCaseProvider, serviceConfigProvider);
    // The service's injector receives only the action factory provider; the other providers reach
    // the service through it.
    this.injector = SystemMonitorService_MembersInjector.create(monitorProvider);
  }

  @Override
  public void inject(SystemMonitorService target) {
    injector.injectMembers(target);
  }

  public static final class Builder {
    AppComponent appComponent;

    private Builder() {}

    public SystemMonitorComponent build() {
      // initialize must be called first; otherwise this throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemMonitorComponent(this);
    }

    /**
     * Must run before build; a null argument throws NullPointerException.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
