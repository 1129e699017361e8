/*
 * Connects HelpActivity's layout to the activity. bind looks up the two panels and the Wi-Fi label
 * by id and stores them in the target's fields, then attaches one debounced click listener per
 * button, each calling the matching click method. unbind clears the three fields again.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class HelpActivity$$ViewBinder<T extends com.talvovan.speedtest.presentation.help.HelpActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every id used here must exist in the inflated content.
        target.firstScreen = finder.findRequiredView(source, R.id.help_first_screen, "field 'firstScreen'");
        target.nextScreen = finder.findRequiredView(source, R.id.help_next_screen, "field 'nextScreen'");
        target.connectedToWifi = finder.castView(
                        finder.findRequiredView(source, R.id.help_connected_to, "field 'connectedToWifi'"), R.id
                                .help_connected_to, "field 'connectedToWifi'");
        ((View) finder.findRequiredView(source, R.id.help_exit, "method 'clickExit'")).setOnClickListener(
                new com.talvovan.speedtest.presentation.help.ExitClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.help_select, "method 'clickSelect'")).setOnClickListener(
                new com.talvovan.speedtest.presentation.help.SelectClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.help_not_now, "method 'clickNotNow'")).setOnClickListener(
                new com.talvovan.speedtest.presentation.help.NotNowClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.help_run_speed_test, "method 'clickRunSpeedTest'"))
                .setOnClickListener(
                new com.talvovan.speedtest.presentation.help.RunSpeedTestClickListener(this, target));
    }

    /**
     * Only the view fields are nulled; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.firstScreen = null;
        target.nextScreen = null;
        target.connectedToWifi = null;
    }
}
