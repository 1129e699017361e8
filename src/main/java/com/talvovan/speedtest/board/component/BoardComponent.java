/*
 * Declares the bindings a board-level component hands to its subcomponents: DaggerBoardComponent
 * implements it, and BoardFragmentComponent and BoardServiceComponent keep it in their builders
 * and forward its accessors through small Factory classes.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.board.domain.usecase.GetPostUseCase;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.time.Clock;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * It provides for dependency injection.
 */
public interface BoardComponent {

    /**
     * BoardFragmentComponent feeds this into the BoardPresenter it builds.
     */
    GetPostsUseCase getPostsUseCase();

    GetPostUseCase getPostUseCase();

    SchedulingTransformer schedulingTransformer();

    DisplayImageOptions imageLoaderOptions();

    ImageLoader imageLoader();

    Clock clock();

    PostRepositoryContract postRepository();

    NotifiedPostRepositoryContract notifiedPostRepository();

    AppPreferences appPreferences();
}
