/*
 * Declares the single injection entry point that fills PostActivity's dependencies.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.activities.PostActivity;

public interface PostComponent {
    void inject(PostActivity target);
}
