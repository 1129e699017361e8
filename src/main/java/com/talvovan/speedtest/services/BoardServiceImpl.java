/*
 * The app's BoardService implementation. It builds a board service component on top of the
 * application's board component to inject AppPreferences, and it allows board notifications only
 * when the feature flag and the user preference are both on. It also reports shown and discarded
 * posts to analytics, using the post id as the slug.
 */
package com.talvovan.speedtest.services;

import android.support.v4.util.ArrayMap;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.board.component.BoardServiceComponent;
import com.talvovan.speedtest.board.component.BoardServiceInjector;
import com.talvovan.speedtest.board.module.UseCaseModule;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.AppConfig;
import com.lordavio.board.service.BoardService;
import com.lordavio.tracker.Analytics;

import java.util.Map;

public class BoardServiceImpl extends BoardService{

    /**
     * Set by boardComponent.inject in injectDependencies, so it stays null until that has run.
     */
    AppPreferences preferences;

    BoardServiceInjector boardComponent;

    @Override
    protected void injectDependencies() {
        // The application is cast to MainApplication. AppConfig.MAX_RETRIES sets the retry
        // count of the board use cases.
        boardComponent = BoardServiceComponent.builder()
                .initialize(getBoardComponent())
                .useCaseModule(new UseCaseModule(AppConfig.MAX_RETRIES))
                .build();
        // Injection must happen before isNotificationsEnabled is called, because that method reads
        // preferences.
        boardComponent.inject(this);
    }


    @Override
    protected boolean isNotificationsEnabled() {
        // The && short-circuits, so preferences is not read at all when AppConfig.FEATURE_ENABLED
        // is false.
        return AppConfig.FEATURE_ENABLED && preferences.isBoardNotificationEnabled();
    }

    @Override
    protected Class<? extends BoardService> getServiceClass() {
        // Returns the runtime class, so a subclass of BoardServiceImpl reports its own class, not
        // this one.
        return getClass();
    }


    protected BoardComponent getBoardComponent() {
        return ((MainApplication)getApplication()).getBoardComponent();
    }

    @Override
    protected void trackPostShown(String id) {
        // Both tracking methods send a one-entry map keyed "slug" and differ only in the action
        // name.
        Map<String, Object> params = new ArrayMap<>();
        params.put("slug", id);
        Analytics.trackWithParams(this, "board_notification", "show_notification", params);
    }

    @Override
    protected void trackDiscard(String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("slug", id);
        Analytics.trackWithParams(this, "board_notification", "discard_notification", params);
    }
}
