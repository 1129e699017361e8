/*
 * Supplies network-side post access in two steps whose outputs chain together. The web service
 * returned by createWebService is one of the inputs to createRepository, alongside a PostMapper.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.net.PostWebService;
import com.lordavio.board.persistance.post.mapping.PostMapper;
import com.lordavio.board.persistance.post.source.PostSourceContract;
import com.lordavio.board.persistance.post.source.network.NetworkPostSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Builds the post web service against baseUrl, and the network post source that sends relatedApp.
 */
public class BoardModule {
    private final String baseUrl;
    private final String relatedApp;

    public BoardModule(String baseUrl, String relatedApp) {
        this.baseUrl = baseUrl;
        this.relatedApp = relatedApp;
    }

    PostWebService createWebService() {
        // Each call builds a new Retrofit instance; calls through the RxJava adapter run on the
        // io() scheduler, and Gson converts bodies. Retrofit rejects a null baseUrl, and also one
        // whose path does not end in a slash.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(this.baseUrl)
                .build()
                .create(PostWebService.class);
    }

    PostSourceContract createRepository(PostWebService webService, PostMapper mapper) {
        return new NetworkPostSource(webService, mapper, relatedApp);
    }
}
