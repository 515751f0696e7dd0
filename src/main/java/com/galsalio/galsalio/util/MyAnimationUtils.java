/*
 * Starts endless floating animations on the Y translation of two views, delaying the second by
 * half the 800 ms duration.
 */
package com.galsalio.galsalio.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/** Endless up-and-down float of two views, the second half a cycle behind the first. */
public class MyAnimationUtils {

    private static final long DURATION = 800L;

    public static void animateViews(View first, View second, int fromDp, int toDp) {
        startFloat(first, fromDp, toDp, 0L);
        startFloat(second, fromDp, toDp, DURATION / 2);
    }

    private static void startFloat(View view, int fromDp, int toDp, long delay) {
        if (view == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        // The offsets are dp values turned into pixels and negated so the view rises. For example,
        // fromDp 0 and toDp 10 at density 3 run from 0 to -30 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -fromDp * density, -toDp * density);
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with INFINITE repeats makes the view go up and then back down, each leg taking
        // 800 ms.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
