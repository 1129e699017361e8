/*
 * Receives a VIEW intent carrying a link and takes the last path segment of its URI as a slug. It
 * passes the post lookup for that slug to the injected useCase, with a DeepLinkSubscriber that
 * opens the post and later finishes this activity. onCreate must inject before it handles the
 * intent, because handleIntent reads both injected fields. An intent with any other action
 * finishes the activity at once.
 */
package com.talvovan.speedtest.presentation.deepLink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.di.component.DaggerDeepLinkComponent;
import com.talvovan.speedtest.di.component.DeepLinkActivityComponent;
import com.talvovan.speedtest.di.module.ActivityContextModule;
import com.lordavio.board.domain.usecase.GetPostUseCase;
import com.lordavio.net.SchedulingTransformer;

import javax.inject.Inject;

public class DeepLinkActivity extends Activity {

    @Inject
    SchedulingTransformer useCase;

    @Inject
    GetPostUseCase requestMapper;

    DeepLinkActivityComponent boardComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);
        // Injection has to run before handleIntent, which dereferences useCase and requestMapper.
        injectDependencies();
        handleIntent(getIntent());
    }

    private void injectDependencies() {
        boardComponent = DaggerDeepLinkComponent.builder()
                .initialize(getBoardComponent())
                .activityContextModule(new ActivityContextModule(this))
                .build();

        boardComponent.inject(this);
    }

    private void handleIntent(Intent intent) {
        String appLinkAction = null;
        if (intent != null) {
            appLinkAction = intent.getAction();
        }
        // A null intent leaves appLinkAction null, so it ends in finish() like any action other
        // than VIEW.
        if (appLinkAction != null && Intent.ACTION_VIEW.equals(appLinkAction)) {
            final Uri appLinkData = intent.getData();
            if (appLinkData != null) {
                // For a URI whose path is /posts/my-title, getLastPathSegment yields "my-title",
                // and that string becomes the slug passed to the post use case.
                final String slug = appLinkData.getLastPathSegment();
                useCase.subscribe(requestMapper.execute(slug), new DeepLinkSubscriber(this, appLinkData));
            }
        } else {
            finish();
        }
    }

    /**
     * Parent component for this activity's graph, taken from the application object; the cast
     * requires the app's Application class to be MainApplication.
     */
    protected BoardComponent getBoardComponent() {
        return ((MainApplication) getApplication()).getBoardComponent();
    }

}
