/*
 * A row that grows a trail of dots as progress rises, with a sliding indicator at its leading
 * edge. A size change or a change of direction rebuilds the row to a spacer plus the indicator.
 * setProgressFactor then adds dots until the shown fraction reaches the factor, and each new dot
 * restarts the indicator's slide. Square item size and the number of items that fit both come from
 * the view's size.
 */
package com.talvovan.speedtest.presentation.network;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvovan.speedtest.R;

public class NetworkCheckProgress extends LinearLayout {
    private Drawable activeDrawable;
    private Drawable inactiveDrawable;
    private int itemSize;
    private int itemCount;
    private boolean leftToRight;
    private Animator animator;
    private ImageView indicatorView;
    private float progressFactor;

    public NetworkCheckProgress(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public NetworkCheckProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public NetworkCheckProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute with no default style resource; both
        // drawables are read before recycle, which hands the array back for reuse.
        TypedArray typedAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.NetworkCheckProgress, defStyle, 0);
        activeDrawable = typedAttrs.getDrawable(R.styleable.NetworkCheckProgress_ncp_activeDrawable);
        inactiveDrawable = typedAttrs.getDrawable(R.styleable.NetworkCheckProgress_ncp_inactiveDrawable);
        typedAttrs.recycle();
    }

    /**
     * With a 400 by 40 view, itemCount is 10, and a rebuilt row holds two children, so the
     * fraction starts at 0.1. A factor of 0.35 adds dots at 0.2, 0.3 and 0.4, stopping with three.
     * A factor at or below the shown fraction adds nothing, and dots are never removed here.
     */
    public void setProgressFactor(float factor) {
        // One child is the spacer, the rest are dots; add dots until the shown fraction reaches the factor
        float previousFactor = (float) (getChildCount() - 1) / (float) itemCount;
        progressFactor = factor;
        while (previousFactor < factor) {
            addDot();
            previousFactor = (float) (getChildCount() - 1) / (float) itemCount;
        }
    }

    /**
     * Returns the last value passed in, not the fraction shown, which can be higher: 0.4 against
     * 0.35 in the example above.
     */
    public float getProgressFactor() {
        return progressFactor;
    }

    public void setLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
        removeAllViews();
        indicatorView = null;
        addSpacer();
        addIndicator();
    }

    protected void addSpacer() {
        View spacerView = new View(getContext());
        LayoutParams spacerParams = new LayoutParams(itemSize, itemSize);
        spacerParams.gravity = leftToRight? Gravity.LEFT: Gravity.RIGHT;
        // Right to left, the spacer takes all spare width and pushes the indicator and dots to the
        // right edge; left to right, it keeps a fixed slot.
        spacerParams.weight = leftToRight ? 0 : 1;
        addView(spacerView, spacerParams);
    }

    protected void addIndicator() {
        indicatorView = new ImageView(getContext());
        indicatorView.setImageDrawable(inactiveDrawable);
        LayoutParams indicatorParams = new LayoutParams(itemSize, itemSize);
        indicatorParams.gravity = leftToRight? Gravity.LEFT: Gravity.RIGHT;
        addView(indicatorView, indicatorParams);
    }

    protected void addDot() {
        ImageView dot = new ImageView(getContext());
        // Each dot gets its own drawable instance from the constant state, and ncp_activeDrawable
        // must be set for getConstantState to have a drawable to call on.
        dot.setImageDrawable(activeDrawable.getConstantState().newDrawable());
        LayoutParams dotParams = new LayoutParams(itemSize, itemSize);
        dotParams.gravity = leftToRight ? Gravity.LEFT: Gravity.RIGHT;
        dot.setScaleX(0.5f);
        dot.setScaleY(0.5f);
        // Left to right, new dots go in front of the spacer and indicator, so the indicator moves
        // right. Otherwise they go after it, and with the spacer filling the rest, the row grows
        // leftward.
        if (leftToRight) addView(dot, 0, dotParams);
        else addView(dot, dotParams);
        animateIndicator();
    }

    protected void animateIndicator() {
        if (indicatorView == null) return;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (leftToRight) {
            // Any earlier slide is cancelled first. The start offset places the indicator where it
            // sat before the new dot shifted the row by one slot, and it then glides one slot over
            // 300 ms. With itemSize 40, it runs from -80 to -40 left to right, or from 40 to 0 the
            // other way.
            animator = ObjectAnimator.ofFloat(indicatorView,
                    "translationX",
                    -2 * itemSize,
                    -itemSize);
        } else {
            animator = ObjectAnimator.ofFloat(indicatorView,
                    "translationX",
                    itemSize,
                    0);
        }
        animator.setDuration(300);
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The item is a square on the shorter side, and itemCount is how many such squares fit
        // across the width: 400 by 40 gives 40 and 10.
        itemSize = Math.min(w, h);
        // At least 1, so the progress fraction never divides by zero; a zero size gives 1 too.
        itemCount = itemSize == 0 ? 1 : Math.max(1, w / itemSize);
        // The row is rebuilt at the new size, dropping all dots; progressFactor keeps its value,
        // but no dots come back until setProgressFactor runs again.
        removeAllViews();
        indicatorView = null;
        addSpacer();
        addIndicator();
    }
}
