/*
 * Copies each animated value into WifiDetailActivity's donut progress view, so the signal ring
 * moves smoothly between two levels.
 */
package com.dalvevan.extend.wifi.app;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WifiDetailActivity activity;

    ProgressUpdateListener(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast holds because the animator is built with ValueAnimator.ofInt.
        int progress = (Integer) valueAnimator.getAnimatedValue();
        activity.mDonut.setProgress(progress);
    }
}
