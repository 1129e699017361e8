/*
 * Injects a BoardFragment from a parent BoardComponent plus a PresenterModule. The builder must
 * receive both before build(); initialize() then wires providers in dependency order, and inject()
 * hands them to the generated members injector. The parent's posts use case and scheduling
 * transformer feed the presenter, while image options, image loader and the two item creators pass
 * straight through.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.NativeAdItemCreator;
import com.talvovan.speedtest.board.NativeAdItemFactory;
import com.talvovan.speedtest.board.NotifiedPostItemCreator;
import com.talvovan.speedtest.board.NotifiedPostItemFactory;
import com.talvovan.speedtest.board.module.PresenterModule;
import com.talvovan.speedtest.board.module.PresenterProvider;
import com.talvovan.speedtest.board.fragments.BoardFragment;
import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.net.SchedulingTransformer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardFragmentComponent implements BoardFragmentInjector {
    private MembersInjector<BoardFragment> fragmentInjector;

    private Provider<GetPostsUseCase> boardRepositoryProvider;

    private Provider<SchedulingTransformer> networkProvider;

    private Provider<BoardPresenter> boardPresenterProvider;

    private Provider<NotifiedPostItemCreator> notifiedPostItemProvider;

    private Provider<DisplayImageOptions> imageLoaderProvider;

    private Provider<ImageLoader> picassoProvider;

    private Provider<NativeAdItemCreator> nativeAdItemProvider;

    private BoardFragmentComponent(BoardFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BoardFragmentComponentBuilder builder() {
        return new BoardFragmentComponentBuilder();
    }

    private void initialize(final BoardFragmentComponentBuilder builder) {
        // Forwarding factories read builder.component in their constructors, so they capture the
        // parent BoardComponent at this point.
        this.boardRepositoryProvider = new BoardFragmentRepositoryProvider(this, builder);
        this.networkProvider = new BoardFragmentNetworkProvider(this, builder);
        // DoubleCheck keeps the first BoardPresenter, so every fragment injected by this component
        // instance shares one presenter; the two providers passed in are field values read now, so
        // they must be assigned above.
        this.boardPresenterProvider =
                DoubleCheck.provider(
                        PresenterProvider.create(
                                builder.boardModule, boardRepositoryProvider, networkProvider));
        this.imageLoaderProvider = new BoardFragmentImageLoaderProvider(this, builder);
        this.picassoProvider = new BoardFragmentPicassoProvider(this, builder);
        // Neither item factory is wrapped in DoubleCheck, so each injection gets new creators;
        // noOp() means the creators receive no member injection.
        this.notifiedPostItemProvider = NotifiedPostItemFactory.create(MembersInjectors.noOp());
        this.nativeAdItemProvider = NativeAdItemFactory.create(MembersInjectors.noOp());
        // Built last because create() receives the current field values; running it before the
        // lines above would hand it null providers.
        this.fragmentInjector =
                com.talvovan.speedtest.board.fragments.BoardFragment_MembersInjector.create(
                        boardPresenterProvider,
                        imageLoaderProvider,
                        picassoProvider,
                        notifiedPostItemProvider,
                        nativeAdItemProvider);
    }

    @Override
    public void inject(BoardFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class BoardFragmentComponentBuilder {
        private PresenterModule boardModule;

        /**
         * Package-private so the forwarding factories in this package can read it from the
         * builder.
         */
        BoardComponent component;

        private BoardFragmentComponentBuilder() {
        }

        /**
         * Neither value has a default: a missing PresenterModule or BoardComponent fails here with
         * IllegalStateException instead of later inside a provider.
         */
        public BoardFragmentInjector build() {
            if (boardModule == null) {
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(BoardComponent.class.getCanonicalName() + " must be set");
            }
            return new BoardFragmentComponent(this);
        }

        /**
         * Only stores the parent component; wiring happens in build(). A null argument throws
         * NullPointerException immediately.
         */
        public BoardFragmentComponentBuilder initialize(BoardComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public BoardFragmentComponentBuilder presenterModule(PresenterModule boardModule) {
            this.boardModule = Preconditions.checkNotNull(boardModule);
            return this;
        }
    }
}
