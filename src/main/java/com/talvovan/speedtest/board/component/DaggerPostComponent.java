/*
 * Builds the objects that fill a PostActivity's injected members. The Builder takes a
 * BoardComponent through initialize(...), build() refuses to go on without one, and the
 * constructor wires every provider once. The PostPresenter provider is memoized per component
 * instance. Display options and the image loader are fetched from the BoardComponent on every
 * request. inject(...) hands the activity to the members injector, which pulls from all three
 * providers.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.activities.PostActivity;
import com.talvovan.speedtest.board.activities.PostActivity_MembersInjector;
import com.talvovan.speedtest.board.activities.PostPresenter;
import com.talvovan.speedtest.board.activities.PostPresenter_Factory;
import com.talvovan.speedtest.board.module.ActivityModule;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPostComponent implements PostComponent {
    private Provider<PostPresenter> presenterProvider;
    private Provider<DisplayImageOptions> displayOptionsProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private MembersInjector<PostActivity> postInjector;

    private DaggerPostComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the presenter, so every inject call on this component receives the
        // same PostPresenter; the no-op injector means none of the presenter's own members are
        // filled.
        this.presenterProvider = DoubleCheck.provider(PostPresenter_Factory.create(MembersInjectors.noOp()));
        this.displayOptionsProvider = new DisplayOptionsFactory(this, builder);
        this.imageLoaderProvider = new ImageLoaderFactory(this, builder);
        // This must run after the three providers are assigned, because create(...) captures their
        // current references; if moved earlier it would receive nulls.
        this.postInjector = PostActivity_MembersInjector.create(this.presenterProvider, this.displayOptionsProvider, this.imageLoaderProvider);
    }

    @Override
    public void inject(PostActivity postActivity) {
        this.postInjector.injectMembers(postActivity);
    }

    public static final class Builder {
        BoardComponent appModule;

        private Builder() {
        }

        public PostComponent build() {
            if (this.appModule == null) {
                // The check is needed here because both factories copy builder.appModule in their
                // constructors and would otherwise hold null until their first get() call.
                throw new IllegalStateException(BoardComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPostComponent(this);
        }

        // The module is only checked for null; it provides nothing to this component.
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder initialize(BoardComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
