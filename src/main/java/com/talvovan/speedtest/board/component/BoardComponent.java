package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.board.domain.repository.BoardDomain;
import com.lordavio.board.domain.repository.BoardPostRepository;
import com.lordavio.board.domain.usecase.BoardRepository;
import com.lordavio.board.domain.usecase.BoardUseCase;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.time.Clock;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * It provides for dependency injection.
 */
public interface BoardComponent {

    /**
     * BoardFragmentComponent and BoardServiceComponent read the bindings listed here through their
     * builder's component.
     */
    BoardRepository boardRepository();

    BoardUseCase boardUseCase();

    SchedulingTransformer network();

    DisplayImageOptions imageLoader();

    ImageLoader picasso();

    Clock api();

    BoardPostRepository boardPostRepository();

    BoardDomain boardDomain();

    AppPreferences analytics();
}
