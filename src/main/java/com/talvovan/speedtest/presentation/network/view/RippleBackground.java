/*
 * The constructor adds three hidden, centred circles. startAnimation plays them all as one
 * AnimatorSet, scaling each from 1 to 5 times its size while fading it from opaque to clear, with
 * the circles staggered evenly in time. Nothing moves until startAnimation is called, and
 * onDetachedFromWindow cancels the set.
 */
package com.talvovan.speedtest.presentation.network.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvovan.speedtest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Background of the speed-test screen: circles that grow from the centre and fade out, one after
 * the other, for as long as the view is attached.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION_MILLIS = 3000;
    private static final float RIPPLE_SCALE = 5f;
    private static final int RIPPLE_SIZE_DP = 64;

    private final List<View> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels, and the cast drops any fraction: at density 3.0 the size is 192
        // px, at density 1.33 it is 85.
        int size = (int) (RIPPLE_SIZE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(), R.color.progress_inactive));
            View rippleView = new View(getContext());
            rippleView.setBackgroundDrawable(circle);
            // Alpha 0 keeps the circles invisible until the animation starts; from then on the
            // alpha animator sets it.
            rippleView.setAlpha(0f);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            addView(rippleView, params);
            rippleViews.add(rippleView);
        }
    }

    /**
     * Starts the ripples; each circle starts a third of a period after the one before.
     */
    public void startAnimation() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < rippleViews.size(); i++) {
            View rippleView = rippleViews.get(i);
            // With a count of 3 and a duration of 3000, the delays are 0, 1000 and 2000 ms, one
            // third of a period apart.
            long delay = i * RIPPLE_DURATION_MILLIS / RIPPLE_COUNT;
            animators.add(ripple(ObjectAnimator.ofFloat(rippleView, "scaleX", 1f, RIPPLE_SCALE), delay));
            animators.add(ripple(ObjectAnimator.ofFloat(rippleView, "scaleY", 1f, RIPPLE_SCALE), delay));
            // A circle's three animators share duration and delay, so its scale and fade stay in
            // step.
            animators.add(ripple(ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f), delay));
        }
        // Each call builds a new set and overwrites this field; only the latest set is cancelled
        // on detach.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private static Animator ripple(ObjectAnimator animator, long delay) {
        // With RESTART each repeat jumps back to scale 1 and full alpha. The start delay applies
        // only before the first run, so the stagger between circles holds on every cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(RIPPLE_DURATION_MILLIS);
        animator.setStartDelay(delay);
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The ripples repeat forever, so they stop with the screen.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }
}
