/*
 * Handles a tap on the warning button by asking the provider's WifiManager to turn Wi-Fi on and
 * changing the button to its enabling label. The label changes even when no provider is set.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.view.View;

import com.dalvevan.extend.wifi.app.R;

class WarningClickListener implements View.OnClickListener {

    final WifiWarningController controller;

    WarningClickListener(WifiWarningController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.wifiProvider != null) {
            controller.wifiProvider.getWifiManager().setWifiEnabled(true);
        }
        controller.warningButton.setText(R.string.wifiWarning_wifiOff_btn_enabling);
    }
}
