/*
 * Forwards a click on the boost button to BoosterFragment.boost. The ButterKnife debouncing base
 * class drops clicks that arrive too soon after the previous one.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoostClickListener extends DebouncingOnClickListener {
    final BoosterFragment fragment;
    final BoosterFragment$$ViewBinder binder;

    BoostClickListener(final BoosterFragment$$ViewBinder binder, final BoosterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View v) {
        fragment.boost(v);
    }
}
