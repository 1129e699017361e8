/*
 * Base activity that starts every registered analytics transport in onStart and stops them all in
 * onStop, each after the framework callback runs.
 */
package com.lordavio.tracker.activity;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.lordavio.tracker.Analytics;

@SuppressLint("Registered")
public class TrackedActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.stop(this);
    }

    /**
     * Any Throwable from setting the toolbar is discarded and the action bar is left as it was.
     */
    public void setToolbar(Toolbar toolbar) {
        try {
            setSupportActionBar(toolbar);
        } catch (Throwable ignored) {
        }
    }
}
