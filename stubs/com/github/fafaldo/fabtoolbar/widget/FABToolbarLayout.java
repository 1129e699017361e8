// Stand-in for FABToolbarLayout of fab-toolbar (com.github.fafaldo:fab-toolbar 1.2.0), which is
// not served here. Own code written from the app's callers (MainActivity, PageChangeListener):
// show(), hide(), isFab(). It cannot know the app's R ids, so it finds its two children itself:
// the one that is or holds the FloatingActionButton, and the other one (the toolbar).
package com.github.fafaldo.fabtoolbar.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Shows either its FAB (the starting state) or its toolbar; the hidden one is INVISIBLE, so it
 * keeps its size.
 */
public class FABToolbarLayout extends RelativeLayout {

    private View fab;
    private View toolbar;
    private boolean isFab = true;

    public FABToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
        apply();
    }

    /** Shows the toolbar in place of the FAB. */
    public void show() {
        // Switches at once by visibility, unlike the library, which animates the FAB morphing into
        // the toolbar.
        isFab = false;
        apply();
    }

    /** Shows the FAB in place of the toolbar. */
    public void hide() {
        isFab = true;
        apply();
    }

    /** True while the FAB is shown, false while the toolbar is. */
    public boolean isFab() {
        return isFab;
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (fab == null && holdsFab(child)) {
                fab = child;
            } else if (toolbar == null) {
                toolbar = child;
            }
        }
    }

    private static boolean holdsFab(View view) {
        if (view instanceof FloatingActionButton) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holdsFab(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void apply() {
        if (fab != null) {
            fab.setVisibility(isFab ? VISIBLE : INVISIBLE);
        }
        if (toolbar != null) {
            toolbar.setVisibility(isFab ? INVISIBLE : VISIBLE);
        }
    }
}
