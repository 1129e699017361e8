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

/**
 * Injects SystemMonitorService using three objects pulled from AppComponent: the
 * SchedulingTransformer, the WifiRepository and the AppPreferences.
 */
public final class DaggerSystemMonitorComponent implements SystemMonitorComponent {
  private d.a.a_2<SchedulingTransformer> repositoryProvider;

  private d.a.a_2<WifiRepository> domainProvider;

  private d.a.a_2<WifiByIndexUseCase> useCaseProvider;

  private d.a.a_2<AppPreferences> serviceConfigProvider;

  private d.a.a_2<SystemMonitorActionFactory> monitorProvider;

  private b.b_2<SystemMonitorService> injector;

  /**
   * Only Builder.build calls this, after checking appComponent, which the factories read here.
   */
  private DaggerSystemMonitorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed on; moving monitorProvider above its three
   * inputs would hand it null fields.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider =
        new RepositoryFactory(this, builder);
    this.domainProvider = new DomainFactory(this, builder);
    this.useCaseProvider = WifiByIndexUseCaseProvider.create(domainProvider);
    this.serviceConfigProvider =
        new SpeedTestRepositoryFactory(this, builder);
    this.monitorProvider =
        SystemMonitorActionFactory_Factory.create(
            repositoryProvider, useCaseProvider, serviceConfigProvider);
    this.injector = SystemMonitorService_MembersInjector.create(monitorProvider);
  }

  @Override
  public void inject(SystemMonitorService target) {
    injector.a(target);
  }

  public static final class Builder {
    AppComponent appComponent;

    private Builder() {}

    public SystemMonitorComponent build() {
      // setAppComponent must be called first; otherwise this throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemMonitorComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = b.a.d_2.a(appComponent);
      return this;
    }
  }
}
