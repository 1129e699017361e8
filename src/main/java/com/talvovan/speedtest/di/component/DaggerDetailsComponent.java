package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCaseProvider;
import com.talvovan.speedtest.domain.usecase.WifiUseCase;
import com.talvovan.speedtest.domain.usecase.WifiUseCaseProvider;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.details.DetailsActivity_MembersInjector;
import com.talvovan.speedtest.presentation.details.DetailsPresenter;
import com.talvovan.speedtest.presentation.details.DetailsPresenter_Factory;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;

/**
 * Injects DetailsActivity. Three factories built from the builder supply a SchedulingTransformer,
 * a NetworkChecker and a WifiRepository; the two use cases are built here from that repository.
 */
public final class DaggerDetailsComponent implements DetailsActivityComponent {
  private d.a.a_2<SchedulingTransformer> repositoryProvider;

  private d.a.a_2<NetworkChecker> preferencesProvider;

  private d.a.a_2<WifiRepository> speedTestRepositoryProvider;

  private d.a.a_2<WifiByIndexUseCase> useCaseProvider;

  private d.a.a_2<WifiUseCase> analyticsUseCaseProvider;

  private d.a.a_2<DetailsPresenter> presenterProvider;

  private b.b_2<DetailsActivity> injector;

  private DaggerDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: both use-case providers take speedTestRepositoryProvider, and
   * presenterProvider takes four earlier fields, so none may move above its inputs.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider = new DetailsRepositoryFactory(this, builder);
    this.preferencesProvider = new HelpModelFactory(this, builder);
    this.speedTestRepositoryProvider = new HelpUseCaseFactory(this, builder);
    this.useCaseProvider = WifiByIndexUseCaseProvider.create(speedTestRepositoryProvider);
    this.analyticsUseCaseProvider = WifiUseCaseProvider.create(speedTestRepositoryProvider);
    // useCaseProvider and repositoryProvider reach both the presenter and the activity injector.
    this.presenterProvider =
        b.a.a_2.a(
            DetailsPresenter_Factory.create(
                b.a.c_2.a(), repositoryProvider, preferencesProvider,
                useCaseProvider, analyticsUseCaseProvider));
    this.injector =
        DetailsActivity_MembersInjector.create(
            presenterProvider, useCaseProvider, repositoryProvider);
  }

  @Override
  public void inject(DetailsActivity detailsActivity) {
    injector.a(detailsActivity);
  }

  public static final class Builder {
    AppComponent appComponent;

    private Builder() {}

    public DetailsActivityComponent build() {
      // setAppComponent must be called first, or this throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = b.a.d_2.a(appComponent);
      return this;
    }
  }
}
