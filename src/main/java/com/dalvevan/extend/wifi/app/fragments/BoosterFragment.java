/*
 * Shows the current Wi-Fi connection, its signal strength on a donut gauge and a details list, and
 * runs a timed boost that asks the system to reassociate. onAttach stores the hosting WifiHost,
 * which supplies the WifiManager, receiver registration and a fallback context; onDetach clears
 * it. onResume refreshes the views and starts SignalPollTask, which updates the signal every 1500
 * ms on the shared handler until onStop clears isScanning. dismissBoostDialog, reached from the
 * timeout task or the cancel button, closes the boost dialog once and shows the outcome.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvevan.extend.wifi.app.R;
import com.dalvevan.extend.wifi.app.adapters.NetworkInfoAdapter;
import com.dalvevan.extend.wifi.app.analyzer.DividerItemDecoration;
import com.dalvevan.extend.wifi.app.analyzer.UiUtils;
import com.dalvevan.extend.wifi.app.analyzer.WifiUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class BoosterFragment extends Fragment {

    @Bind(R.id.donut_progress)
    DonutProgress mDonut;
    @Bind(R.id.img_no_wifi)
    ImageView mImgNoWifi;
    @Bind(R.id.layout_connected)
    LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected)
    LinearLayout mLayoutNotConnected;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.current_network)
    TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength)
    TextView mTxWifiStrength;
    /**
     * Runs the polling and boost-timeout tasks on the looper of the thread that constructs the
     * fragment. removeCallbacks only affects tasks posted to this instance.
     */
    final Handler handler = new Handler();
    WifiHost host;
    boolean isScanning;
    /**
     * Set while the boost progress dialog is open and reset to null when it is dismissed; onResume
     * and dismissBoostDialog test it.
     */
    MaterialDialog dialog;
    private NetworkInfoAdapter adapter;
    /**
     * These objects are created once per fragment, so the same instances can later be removed from
     * the handler or unregistered.
     */
    private final Runnable pollRunnable = new SignalPollTask(this);
    private final Runnable boostTimeoutRunnable = new BoostFinishTask(this);
    private final BroadcastReceiver wifiStateReceiver = new WifiStateReceiver(this);

    public static BoosterFragment newInstance() {
        BoosterFragment fragment = new BoosterFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booster, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        final LinearLayoutManager llm = new LinearLayoutManager(getSafeContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getSafeContext(), null));
        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reads the current connection and switches between the connected and not-connected layouts.
     * When connected, it fills the adapter, the network name and the gauge without animation.
     * Returns whether a connection was found.
     */
    final boolean refreshConnectionState() {
        WifiInfo info = getCurrentWifiInfo();
        boolean connected = info != null;
        setConnectedViews(connected);

        if (connected) {
            adapter.updateWifiInfo(getSafeContext(), info);
            mTxCurrentNetwork.setText(info.getSSID());
            showSignalStrength(info.getRssi(), false);
        }
        return connected;
    }

    /**
     * Called on each poll tick. Animates the gauge from its current value and refreshes the signal
     * row in the details list.
     */
    final void updateSignalStrength() {
        WifiInfo connectionInfo = getCurrentWifiInfo();
        // no connection: show the weakest signal
        int level = (connectionInfo == null) ? -100 : connectionInfo.getRssi();
        showSignalStrength(level, true);
        adapter.updateSignalRow(level);
    }

    /**
     * level is an RSSI value that WifiUtils.getSignalLevel converts. The gauge and the text both
     * show the converted value, and the gauge moves to it over 300 ms when animated is true.
     */
    private void showSignalStrength(int level, boolean animated) {
        int signalLevel = WifiUtils.getSignalLevel(level);
        if (animated) {
            ValueAnimator anim = ValueAnimator.ofInt(mDonut.getProgress(), signalLevel);
            anim.setDuration(300);
            anim.addUpdateListener(new DonutAnimatorListener(this));
            anim.start();
        } else {
            mDonut.setProgress(signalLevel);
        }
        mTxWifiStrength.setText(String.valueOf(signalLevel));
    }

    final WifiInfo getCurrentWifiInfo() {
        return (host == null) ? null : getConnectedWifiInfo(host.getWifiManager());
    }

    /**
     * Static so that NetworkListFragment can use the same connection test. A null manager also
     * yields null.
     */
    public static WifiInfo getConnectedWifiInfo(WifiManager wifiManager) {
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // connected only when the network has an SSID and an IP address
            boolean connected = info != null &&
                    info.getSSID() != null &&
                    !info.getSSID().isEmpty() &&
                    info.getIpAddress() != 0;
            return (connected) ? info : null;
        }
        return null;
    }

    /**
     * The connected layout and the list are shown together, and the not-connected layout and the
     * image are their inverse, so only one group is visible.
     */
    private void setConnectedViews(boolean connected) {
        UiUtils.setVisible(mLayoutConnected, connected);
        UiUtils.setVisible(mRecyclerView, connected);
        UiUtils.setVisible(mLayoutNotConnected, !connected);
        UiUtils.setVisible(mImgNoWifi, !connected);
    }

    /**
     * Starts a boost: opens the progress dialog, schedules the success timeout, asks the
     * WifiManager to reassociate and schedules the host's interstitial.
     */
    @OnClick(R.id.btn_boost)
    public void boost(View v) {
        showBoostDialog();
        // Success is reported after 19500 ms unless the user cancels first. dismissBoostDialog
        // and onDetach remove this callback.
        handler.postDelayed(boostTimeoutRunnable, 19500);
        host.getWifiManager().reassociate();
        if (host != null) {
            // This is posted on a separate Handler, so removing boostTimeoutRunnable from handler
            // does not cancel this interstitial.
            new Handler().postDelayed(new ConnectionRefreshTask(this), 1500);
        }

    }

    /**
     * Back presses and outside taps can't close this dialog. It closes through the cancel button
     * (CancelBoostCallback) or the timeout, and both of these call dismissBoostDialog.
     */
    private void showBoostDialog() {
        dialog = new MaterialDialog.Builder(getSafeContext())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new CancelBoostCallback(this))
                .build();
        dialog.show();
    }

    /**
     * Does nothing when no boost dialog is open, so a later second call shows no second result.
     * Otherwise it closes the dialog, cancels the pending timeout and shows a result dialog whose
     * icon, title and text follow success.
     */
    final void dismissBoostDialog(boolean success) {
        if (dialog != null) {
            // A failing dismiss is only logged. The finally block still clears dialog, so the
            // result is shown and later calls stay no-ops.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            handler.removeCallbacks(boostTimeoutRunnable);

            new MaterialDialog.Builder(getSafeContext())
                    .iconRes(success ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(success ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(success ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();

        }
    }

    /**
     * Falls back to the host's context when the fragment has none, which needs host to be set.
     */
    private Context getSafeContext() {
        return getContext() == null ? host.getHostContext() : getContext();
    }

    /**
     * Turns Wi-Fi on when a manager is available, then opens the system Wi-Fi settings screen.
     */
    @OnClick(R.id.btn_connect)
    public void connectToWifi(View v) {
        WifiManager wifiManager = host.getWifiManager();
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(true);
        }
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on every resume, as onPause unregisters it on every pause.
        // The refresh and polling start only when no boost dialog is open.
        host.registerWifiReceiver(wifiStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        if (dialog == null) {
            refreshConnectionState();

            // isScanning must be true before the first tick runs, or SignalPollTask would stop at
            // once.
            isScanning = true;
            handler.postDelayed(pollRunnable, 1500);
        }
    }

    @Override
    public void onPause() {
        host.unregisterWifiReceiver(wifiStateReceiver);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Both steps stop polling: removing the callback drops the pending tick, and the cleared
        // flag keeps any tick that still runs from reposting.
        isScanning = false;
        handler.removeCallbacks(pollRunnable);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement WifiHost, or this cast throws ClassCastException.
        this.host = (WifiHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A pending boost timeout would build its dialog without a context.
        handler.removeCallbacks(boostTimeoutRunnable);
        this.host = null;
    }
}
