/*
 * Injects a BoardServiceImpl from a parent BoardComponent plus a UseCaseModule. Forwarding
 * factories expose four parent bindings; initialize() combines them into use cases and a
 * PostNotifier, each memoized with DoubleCheck for the life of this component instance, and builds
 * the members injector last from six providers. inject() then fills the service's fields from
 * those providers.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.module.ServiceProvider;
import com.talvovan.speedtest.board.module.UseCaseModule;
import com.talvovan.speedtest.board.module.UseCaseProvider;
import com.talvovan.speedtest.services.BoardNotificationProvider;
import com.talvovan.speedtest.services.BoardNotificationProviderFactory;
import com.talvovan.speedtest.services.BoardServiceImpl;
import com.talvovan.speedtest.services.BoardServiceMembersInjector;
import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCase;
import com.lordavio.board.domain.usecase.CheckNotifiablePostUseCaseFactory;
import com.lordavio.board.domain.usecase.GetReadyPostsUseCase;
import com.lordavio.board.domain.usecase.GetReadyPostsUseCaseFactory;
import com.lordavio.board.service.PostNotifier;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.time.Clock;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardServiceComponent implements BoardServiceInjector {
    private MembersInjector<BoardServiceImpl> serviceInjector;

    private Provider<SchedulingTransformer> networkProvider;

    private Provider<PostRepositoryContract> boardPostRepositoryProvider;

    private Provider<NotifiedPostRepositoryContract> boardDomainProvider;

    private Provider<Clock> apiProvider;

    private Provider<LoadPostsUseCase> loadPostsUseCaseProvider;

    private Provider<GetReadyPostsUseCase> getReadyPostsUseCaseProvider;

    private Provider<CheckNotifiablePostUseCase> checkNotifiablePostUseCaseProvider;

    private Provider<BoardNotificationProvider> boardNotificationProvider;

    private Provider<PostNotifier> notifierProvider;

    private Provider<AppPreferences> analyticsProvider;

    private BoardServiceComponent(BoardServiceComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BoardServiceComponentBuilder builder() {
        return new BoardServiceComponentBuilder();
    }

    private void initialize(final BoardServiceComponentBuilder builder) {
        // These four forward parent accessors and capture builder.component in their constructors;
        // the providers below read them, so they come first.
        this.networkProvider = new BoardServiceNetworkProvider(this, builder);
        this.boardPostRepositoryProvider = new BoardServicePostRepositoryProvider(this, builder);
        this.boardDomainProvider = new BoardServiceDomainProvider(this, builder);
        this.apiProvider = new BoardServiceApiProvider(this, builder);
        // The module, both repository providers and the clock provider are read here, so all must
        // be assigned above; DoubleCheck keeps one LoadPostsUseCase per component.
        this.loadPostsUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseProvider.create(
                                builder.boardModule,
                                boardPostRepositoryProvider,
                                boardDomainProvider,
                                apiProvider));
        // Takes the same three parent bindings as the line above, in the order this factory's
        // create() declares.
        this.getReadyPostsUseCaseProvider =
                DoubleCheck.provider(
                        GetReadyPostsUseCaseFactory.create(
                                boardDomainProvider, boardPostRepositoryProvider, apiProvider));
        // The check needs only the domain binding.
        this.checkNotifiablePostUseCaseProvider =
                DoubleCheck.provider(CheckNotifiablePostUseCaseFactory.create(boardDomainProvider));
        // Memoized so ServiceProvider below always receives the same BoardNotificationProvider;
        // noOp() means no members are injected into it.
        this.boardNotificationProvider = DoubleCheck.provider(BoardNotificationProviderFactory.create(MembersInjectors.noOp()));
        // Depends on boardNotificationProvider, which must already be assigned; the resulting
        // PostNotifier is likewise created once.
        this.notifierProvider =
                DoubleCheck.provider(ServiceProvider.create(builder.boardModule, boardNotificationProvider));
        this.analyticsProvider = new SpeedTestProviderFactory(this, builder);
        // Last, since create() takes the current field values; placed earlier it would receive
        // null providers. networkProvider and analyticsProvider are not wrapped in DoubleCheck
        // here.
        this.serviceInjector =
                BoardServiceMembersInjector.create(
                        networkProvider,
                        loadPostsUseCaseProvider,
                        getReadyPostsUseCaseProvider,
                        checkNotifiablePostUseCaseProvider,
                        notifierProvider,
                        analyticsProvider);
    }

    /**
     * Each call reuses the memoized use cases and notifier, so two services injected by one
     * component share them.
     */
    @Override
    public void inject(BoardServiceImpl activity) {
        serviceInjector.injectMembers(activity);
    }

    public static final class BoardServiceComponentBuilder {

        private UseCaseModule boardModule;

        /**
         * Package-private so the forwarding factories can read it through the builder.
         */
        BoardComponent component;

        private BoardServiceComponentBuilder() {
        }

        /**
         * Neither module nor parent has a default; a missing one throws IllegalStateException
         * naming its type.
         */
        public BoardServiceInjector build() {
            if (boardModule == null) {
                throw new IllegalStateException(UseCaseModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(BoardComponent.class.getCanonicalName() + " must be set");
            }
            return new BoardServiceComponent(this);
        }

        /**
         * Stores the parent only; null throws NullPointerException immediately.
         */
        public BoardServiceComponentBuilder initialize(BoardComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public BoardServiceComponentBuilder useCaseModule(UseCaseModule boardModule) {
            this.boardModule = Preconditions.checkNotNull(boardModule);
            return this;
        }
    }
}
