/*
 * Builds the object graph for HelpActivity from an AppComponent that the Builder must receive
 * before build. initialize wires three pieces in dependency order. First comes a factory that asks
 * the AppComponent for its NetworkChecker. Next is a DoubleCheck-wrapped HelpPresenter that takes
 * that checker, and last a members injector that hands the presenter to the activity. inject then
 * fills the activity's members, so every HelpActivity injected through one component instance
 * receives the same presenter.
 */
package com.talvovan.speedtest.di.component;

import dagger.internal.DoubleCheck;
import com.talvovan.speedtest.presentation.help.HelpActivity;
import com.talvovan.speedtest.presentation.help.HelpActivityMembersInjector;
import com.talvovan.speedtest.presentation.help.HelpPresenter;
import com.talvovan.speedtest.presentation.help.HelpPresenterFactory;
import com.talvovan.speedtest.support.NetworkChecker;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHelpComponent implements HelpActivityComponent {
  private Provider<NetworkChecker> helpConfig;

  private Provider<HelpPresenter> helpPresenter;

  private MembersInjector<HelpActivity> helpInjector;

  private DaggerHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.helpConfig = new HelpModelProviderFactory(this, builder);
    // DoubleCheck creates the presenter on the first get and returns that instance afterwards;
    // noOp means the presenter itself gets no field injection.
    this.helpPresenter = DoubleCheck.provider(HelpPresenterFactory.create(MembersInjectors.noOp(), this.helpConfig));
    this.helpInjector = HelpActivityMembersInjector.create(this.helpPresenter);
  }

  @Override
  public void inject(HelpActivity activity) {
    helpInjector.injectMembers(activity);
  }

  public static final class Builder {
    AppComponent module;

    private Builder() {}

    public HelpActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public Builder initialize(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
