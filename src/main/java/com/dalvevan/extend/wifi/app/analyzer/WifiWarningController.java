/*
 * Switches a screen between the network list and a warning panel, and picks the warning text and
 * whether the enable-Wi-Fi button shows. Callers report empty scans through setNoNetworks and call
 * refresh to check location permission and Wi-Fi state. Every change goes through updateState,
 * which makes exactly one of the two views visible. WarningClickListener reads wifiProvider and
 * warningButton directly, so both have package access.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevan.extend.wifi.app.R;

public class WifiWarningController {

    private final View networksView;
    private final LinearLayout warningLayout;
    private final TextView warningText;
    /**
     * Package-private so WarningClickListener can change its label.
     */
    final Button warningButton;

    /**
     * May be null; refresh and the click listener then skip Wi-Fi calls.
     */
    WifiProvider wifiProvider;

    public WifiWarningController(View rootView, View networksView, WifiProvider wifiProvider) {
        warningLayout = rootView.findViewById(R.id.layout_wifi_warning);
        warningText = rootView.findViewById(R.id.wifiWarning_text);

        warningButton = rootView.findViewById(R.id.wifiWarning_button);
        warningButton.setOnClickListener(new WarningClickListener(this));

        this.networksView = networksView;

        this.wifiProvider = wifiProvider;

        // Set initial state
        updateState(WarningState.NETWORKS_AVAILABLE);
    }

    /**
     * Only NETWORKS_AVAILABLE shows the list; every other state shows the warning panel and sets
     * its message.
     */
    private void updateState(WarningState state) {
        boolean networksAvailable = (state == WarningState.NETWORKS_AVAILABLE);

        UiUtils.setVisible(networksView, networksAvailable);

        UiUtils.setVisible(warningLayout, !networksAvailable);

        if (!networksAvailable) {
            showWarningMessage(state);
        }
    }

    /**
     * Only WIFI_DISABLED shows the button and resets its label; the other warnings hide it and
     * choose between the permission text and the no-networks text.
     */
    private void showWarningMessage(WarningState state) {
        boolean wifiDisabled = (state == WarningState.WIFI_DISABLED);

        UiUtils.setVisible(warningButton, wifiDisabled);

        if (wifiDisabled) {
            warningButton.setText(R.string.wifiWarning_wifiOff_btn_enable);
            warningText.setText(R.string.wifiWarning_wifiOff_text);
        } else {
            int resId = (state == WarningState.PERMISSION_DENIED)
                    ? R.string.wifiWarning_permission_denied_text
                    : R.string.wifiWarning_noNetworks_text;
            warningText.setText(resId);
        }
    }

    /**
     * Passing false also clears a permission or Wi-Fi warning set by refresh.
     */
    public void setNoNetworks(boolean noNetworks) {
        WarningState state = noNetworks ? WarningState.NO_NETWORKS : WarningState.NETWORKS_AVAILABLE;
        updateState(state);
    }

    /**
     * Permission is checked first, so with both permission and Wi-Fi missing the permission
     * warning wins. When both checks pass the state is left as it was; only setNoNetworks returns
     * to the network list.
     */
    public void refresh(Activity activity) {
        if (!PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateState(WarningState.PERMISSION_DENIED);
            return;
        }

        if (wifiProvider != null && !wifiProvider.getWifiManager().isWifiEnabled()) {
            updateState(WarningState.WIFI_DISABLED);
        }
    }
}
