package com.dalvevan.extend.wifi.app.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class MultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {

    final ChartFragment fragment;
    final String[] keys;

    MultiChoiceListener(ChartFragment fragment, String[] keys){
        this.fragment = fragment;
        this.keys = keys;

    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // Stores the chosen indices against the network keys given at construction. Returning true
        // accepts the selection.
        fragment.networkPreferences.setNetworksEnabled(keys, which);
        return true;
    }
}
