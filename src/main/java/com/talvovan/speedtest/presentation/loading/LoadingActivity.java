/*
 * Shows the loading layout briefly, then opens the main screen. Once creation completes, a
 * one-second timer emits a single item, and its listener starts MainActivity and finishes this
 * activity.
 */
package com.talvovan.speedtest.presentation.loading;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.main.MainActivity;

import rx.Observable;

import java.util.concurrent.TimeUnit;

public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final long SECONDS_TO_WAIT = 1L;

        // Emits a single item after the delay and then opens the main screen
        Observable.just(1).delay(SECONDS_TO_WAIT, TimeUnit.SECONDS)
                .doOnNext(new LoadingNavigationListener(this))
                .subscribe();
    }

    /**
     * Finishing after starting MainActivity removes the loading screen from the back stack, so
     * back from the main screen does not return here.
     */
    final void navigateToMain() {
        Intent intent = MainActivity.createIntent(getApplicationContext());
        startActivity(intent);
        finish();
    }
}
