package com.talvovan.speedtest;

import android.app.Application;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.board.component.DaggerBoardComponent;
import com.talvovan.speedtest.board.module.BoardModule;
import com.talvovan.speedtest.board.module.CacheModule;
import com.talvovan.speedtest.board.module.ImageLoaderModule;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.di.component.DaggerAppComponent;
import com.talvovan.speedtest.di.module.AppModule;
import com.talvovan.speedtest.support.AppConfig;

/**
 * Builds the app's root components, which every screen and service asks for.
 */
public class MainApplication extends Application {

    private AppComponent applicationComponent;

    private BoardComponent boardComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerAppComponent.builder()
                .setDataModule(new AppModule(this))
                .setBoardModule(new ImageLoaderModule(this))
                .build();
        boardComponent = DaggerBoardComponent.builder()
                .networkModule(new CacheModule(AppConfig.REFRESH_INTERVAL_MILLIS))
                .dataModule(new BoardModule(getString(R.string.board_base_url), AppConfig.PATROL_TAG))
                .appComponent(applicationComponent)
                .build();
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public BoardComponent getBoardComponent() {
        return boardComponent;
    }
}
