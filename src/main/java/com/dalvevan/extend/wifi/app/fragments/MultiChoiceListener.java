package com.dalvevan.extend.wifi.app.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class MultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {

    final ChartFragment fragment;
    final String[] labels;

    MultiChoiceListener(ChartFragment fragment, String[] labels){
        this.fragment = fragment;
        this.labels = labels;

    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // Stores the chosen indices against the labels given at construction. Returning true
        // accepts the selection.
        fragment.networkPreferences.setNetworksEnabled(labels, which);
        return true;
    }
}
