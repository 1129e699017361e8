/*
 * Gives one shared toggle, built when getInstance first loads the holder class; its flag starts
 * true and no method here changes it.
 */
package com.lordavio.flags;

public class FeatureToggle {

    private boolean enabled = true;

    public static FeatureToggle getInstance() {
        return FeatureToggleHolder.instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static class FeatureToggleHolder {
        private static final FeatureToggle instance = new FeatureToggle();
    }

}
