package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.NativeAdItemCreator;
import com.talvovan.speedtest.board.NativeAdItemFactory;
import com.talvovan.speedtest.board.NotifiedPostItemCreator;
import com.talvovan.speedtest.board.NotifiedPostItemFactory;
import com.talvovan.speedtest.board.module.PresenterModule;
import com.talvovan.speedtest.board.module.PresenterProvider;
import com.talvovan.speedtest.board.fragments.BoardFragment;
import com.lordavio.board.domain.usecase.BoardRepository;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.net.SchedulingTransformer;

/**
 * Injector for BoardFragment. Its repository, scheduling and image bindings come from a parent
 * BoardComponent, and the presenter comes from PresenterModule.
 */
public final class BoardFragmentComponent implements BoardFragmentInjector {
    private b.b_2<BoardFragment> fragmentInjector;

    private d.a.a_2<BoardRepository> boardRepositoryProvider;

    private d.a.a_2<SchedulingTransformer> networkProvider;

    private d.a.a_2<BoardPresenter> boardPresenterProvider;

    private d.a.a_2<NotifiedPostItemCreator> notifiedPostItemProvider;

    private d.a.a_2<com.b.a.b.c_2> imageLoaderProvider;

    private d.a.a_2<com.b.a.b.d_2> picassoProvider;

    private d.a.a_2<NativeAdItemCreator> nativeAdItemProvider;

    private BoardFragmentComponent(BoardFragmentComponentBuilder builder) {
        // Evaluated only with assertions enabled; build() always passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static BoardFragmentComponentBuilder builder() {
        return new BoardFragmentComponentBuilder();
    }

    /**
     * Assignments follow their use. The presenter needs the repository and network providers, and
     * the members injector needs all five providers, so it is built last. A provider read before
     * its assignment would be null.
     */
    private void initialize(final BoardFragmentComponentBuilder builder) {
        this.boardRepositoryProvider = new BoardFragmentRepositoryProvider(this, builder);
        this.networkProvider = new BoardFragmentNetworkProvider(this, builder);
        this.boardPresenterProvider =
                b.a.a_2.a(
                        PresenterProvider.create(
                                builder.boardModule, boardRepositoryProvider, networkProvider));
        this.imageLoaderProvider = new BoardFragmentImageLoaderProvider(this, builder);
        this.picassoProvider = new BoardFragmentPicassoProvider(this, builder);
        this.notifiedPostItemProvider = NotifiedPostItemFactory.create(b.a.c_2.a());
        this.nativeAdItemProvider = NativeAdItemFactory.create(b.a.c_2.a());
        this.fragmentInjector =
                com.talvovan.speedtest.board.fragments.BoardFragmentMembersInjector.create(
                        boardPresenterProvider,
                        imageLoaderProvider,
                        picassoProvider,
                        notifiedPostItemProvider,
                        nativeAdItemProvider);
    }

    @Override
    public void inject(BoardFragment fragment) {
        fragmentInjector.a(fragment);
    }

    public static final class BoardFragmentComponentBuilder {
        private PresenterModule boardModule;

        /**
         * Package-private so the provider classes can read it at construction.
         */
        BoardComponent component;

        private BoardFragmentComponentBuilder() {
        }

        /**
         * There are no defaults here. Both PresenterModule and BoardComponent must be set, or
         * IllegalStateException is thrown, with the module checked first.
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

        public BoardFragmentComponentBuilder component(BoardComponent component) {
            this.component = b.a.d_2.a(component);
            return this;
        }

        public BoardFragmentComponentBuilder boardModule(PresenterModule boardModule) {
            this.boardModule = b.a.d_2.a(boardModule);
            return this;
        }
    }
}
