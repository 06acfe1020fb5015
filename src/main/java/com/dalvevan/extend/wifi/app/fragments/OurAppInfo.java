/*
 * Turns the view id of a promoted-app row into that app's package name and its name, description
 * and icon resource ids. The constructor looks the row id up in a fixed table. It then reads the
 * package name straight away through the fragment's getString, so the fragment must be attached to
 * a context when it is built.
 */
package com.dalvevan.extend.wifi.app.fragments;

import com.dalvevan.extend.wifi.app.R;

/**
 * Info about another app
 */
class OurAppInfo {

    final OurAppsFragment fragment;
    public final String packageName;

    public final int nameResId;
    public final int descResId;
    public final int iconResId;

    public OurAppInfo(OurAppsFragment fragment, int viewResId){
        this.fragment = fragment;

        // The array order is package string, name, description, icon, and the four assignments
        // below rely on that order.
        int[] resIds = getResourceIds(viewResId);
        packageName = fragment.getString(resIds[0]);
        nameResId = resIds[1];
        descResId = resIds[2];
        iconResId = resIds[3];
    }

    private int[] getResourceIds(int appResId){
        int[] result;

        switch (appResId){
            case R.id.our_app_scanner_layout:
                result = new int[4];
                result[0] = R.string.our_apps_scanner_pcg;
                result[1] = R.string.our_apps_scanner_name;
                result[2] = R.string.our_apps_scanner_desc;
                result[3] = R.drawable.ic_our_apps_scanner;
                break;
            case R.id.our_app_hacker_layout:
                result = new int[4];
                result[0] = R.string.our_apps_hacker_pcg;
                result[1] = R.string.our_apps_hacker_name;
                result[2] = R.string.our_apps_hacker_desc;
                result[3] = R.drawable.ic_our_apps_hacker;
                break;
            // Any id other than the scanner or hacker row falls through to the cleaner entries,
            // including the cleaner row itself.
            default:
                result = new int[4];
                result[0] = R.string.our_apps_cleaner_pcg;
                result[1] = R.string.our_apps_cleaner_name;
                result[2] = R.string.our_apps_cleaner_desc;
                result[3] = R.drawable.ic_our_apps_cleaner;
                break;
        }

        return result;
    }
}
