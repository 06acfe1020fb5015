/*
 * Applies each frame of the 300 ms signal animation to the donut gauge. The animator is built with
 * ofInt, so each animated value is an Integer.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.animation.ValueAnimator;

class DonutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final BoosterFragment fragment;

    DonutAnimatorListener(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (Integer) animation.getAnimatedValue();
        fragment.mDonut.setProgress(val);
    }
}
