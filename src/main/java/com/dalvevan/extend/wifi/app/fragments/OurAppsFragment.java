/*
 * Shows a fixed screen of three promoted apps. Each row gets its icon, name and description, and a
 * tap on the row opens that app's store entry.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevan.extend.wifi.app.R;

public class OurAppsFragment extends Fragment {

    public static OurAppsFragment newInstance() {
        OurAppsFragment fragment = new OurAppsFragment();
        return fragment;
    }

    public OurAppsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_our_apps, container, false);

        // All three row ids must exist in fragment_our_apps, since bindAppView calls getId on the
        // result with no null check.
        bindAppView(rootView.findViewById(R.id.our_app_cleaner_layout));
        bindAppView(rootView.findViewById(R.id.our_app_scanner_layout));
        bindAppView(rootView.findViewById(R.id.our_app_hacker_layout));

        return rootView;
    }

    /**
     * The row must contain our_app_icon, our_app_name and our_app_desc children, and the row view
     * itself becomes the click target.
     */
    private void bindAppView(View appView){
        OurAppInfo ourAppInfo = new OurAppInfo(this, appView.getId());

        ImageView appIcon = appView.findViewById(R.id.our_app_icon);
        appIcon.setImageResource(ourAppInfo.iconResId);

        TextView appName = appView.findViewById(R.id.our_app_name);
        appName.setText(ourAppInfo.nameResId);

        TextView appDesc = appView.findViewById(R.id.our_app_desc);
        appDesc.setText(ourAppInfo.descResId);

        appView.setOnClickListener(new OurAppClickListener(this, ourAppInfo));
    }
}
