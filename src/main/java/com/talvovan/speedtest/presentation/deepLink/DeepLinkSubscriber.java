/*
 * Observer for the post lookup started by DeepLinkActivity. Each emitted value is cast to Post and
 * opened in PostActivity. The activity is finished when the stream ends, either by completing,
 * after an analytics event that carries the link, or by error.
 */
package com.talvovan.speedtest.presentation.deepLink;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;

import com.talvovan.speedtest.board.activities.PostActivity;
import com.lordavio.board.domain.model.Post;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;
import com.lordavio.tracker.Analytics;

import java.util.Map;

class DeepLinkSubscriber extends DefaultSubscriber {

    final DeepLinkActivity activity;
    final Uri uri;

    DeepLinkSubscriber(DeepLinkActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onNext(Object o) {
        // A value that is not a Post throws ClassCastException here.
        openPost((Post) o);
    }

    public void openPost(Post post) {
        super.onNext(post);
        Intent postIntent = PostActivity.createIntent(activity, post, true, true, true);
        activity.startActivity(postIntent);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Map<String, Object> informations = new ArrayMap<>();
        // The full link URI is sent as the "deeplink" parameter of the analytics event.
        informations.put("deeplink", uri.toString());
        Analytics.trackWithParams(activity, "open_help", "deeplink", informations);
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.finish();
    }
}
