/*
 * Shows one network's signal strength and details, taking its ScanResult from the intent or from
 * saved state, and keeps it current with its own WifiScanController. Each batch of results is
 * searched for the same BSSID and SSID; a match refreshes the dBm text, the level and the animated
 * donut, and no match swaps the donut for the network-lost text. Scanning is toggled on resume,
 * stopped on pause and released on stop.
 */
package com.dalvevan.extend.wifi.app;

import android.animation.ValueAnimator;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.adapters.NetworkInfoAdapter;
import com.dalvevan.extend.wifi.app.analyzer.DividerItemDecoration;
import com.dalvevan.extend.wifi.app.analyzer.ScanResultsCallback;
import com.dalvevan.extend.wifi.app.analyzer.UiUtils;
import com.dalvevan.extend.wifi.app.analyzer.WifiScanController;
import com.dalvevan.extend.wifi.app.analyzer.WifiUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;

/**
 * Activity is executed when a user taps a wireless network found in the main screen.
 */
public class WifiDetailActivity extends AppCompatActivity implements ScanResultsCallback {

    /**
     * These fields are filled by ButterKnife.bind in onCreate; the donut's current progress is the
     * start value of each new animation.
     */
    @Bind(R.id.donut_progress)
    DonutProgress mDonut;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.wifi_strength)
    TextView mTxPercentage;
    @Bind(R.id.wifi_strength_dbm)
    TextView mTxDBm;
    @Bind(R.id.network_lost)
    TextView mTxNetworkLost;
    @Bind(R.id.donut_layout)
    RelativeLayout mDonutLayout;

    private WifiScanController mScanner;

    private ScanResult mScanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_detail);

        // Get ScanResult object sent with the intent
        mScanResult = getIntent().getParcelableExtra("wifi_detail_scan_result");
        // The intent extra is read first; saved state, stored under the same key in
        // onSaveInstanceState, is the fallback.
        if (mScanResult == null) {
            mScanResult = savedInstanceState.getParcelable("wifi_detail_scan_result");
            if (mScanResult == null) {
                // Without given ScanResult, dont open this detail screen
                finish();
            }
        }

        // Binding follows setContentView so the six fields can be found in the inflated layout.
        ButterKnife.bind(this);

        // Setup toolbar
        UiUtils.setupToolbar(this, R.id.toolbar, true, R.string.activity_wifi_detail_subtitle);

        // Display the name of the Wifi SSID in the Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mScanResult.SSID);
        }

        mScanner = new WifiScanController(400, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, null));
        // The adapter is built from the original ScanResult only; later scan batches update the
        // signal views, not this list.
        RecyclerView.Adapter adapter = new NetworkInfoAdapter(this, mScanResult);
        mRecyclerView.setAdapter(adapter);

        showSignalStrength(mScanResult);
    }

    /**
     * Show signal strength of current network.
     *
     * @param scanResult network to show
     */
    private void showSignalStrength(ScanResult scanResult) {
        // For example, a level of -67 is shown as "-67 dBm".
        mTxDBm.setText(String.format("%d dBm", scanResult.level));

        int signalLevel = WifiUtils.getSignalLevel(scanResult.level);
        mTxPercentage.setText(String.valueOf(signalLevel));
        // The ring animates over 200 ms from its current progress to the new level, so repeated
        // updates continue from the last value instead of restarting from zero.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(mDonut.getProgress(), signalLevel);
        progressAnimator.setDuration(200);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }


    @Override
    public void receiveResults(List<ScanResult> scanResults) {
        // Check if this wireless network is currently in range and available
        // If so, update it
        for (ScanResult scan : scanResults) {
            // Both BSSID and SSID must match; the first matching entry is shown and the method
            // returns, so any later duplicates are ignored.
            if (scan.BSSID.equals(mScanResult.BSSID) && scan.SSID.equals(mScanResult.SSID)) {
                setConnected(true);
                showSignalStrength(scan);
                return;
            }
        }

        // Network not in range
        setConnected(false);
    }

    /**
     * The donut layout and the network-lost text are always shown opposite to each other.
     */
    private void setConnected(boolean connected) {
        UiUtils.setVisible(mDonutLayout, connected);
        UiUtils.setVisible(mTxNetworkLost, !connected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanner.toggleScan(this);
        // Until results arrive, whether Wi-Fi is enabled stands in as the connected state, so with
        // Wi-Fi off the lost message appears at once.
        setConnected(mScanner.getWifiManager().isWifiEnabled());
    }


    @Override
    protected void onPause() {
        super.onPause();
        mScanner.stopScanning(this);
    }

    @Override
    protected void onStop() {
        mScanner.releaseManager();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Store scan result needed to recreate this Activity
        outState.putParcelable("wifi_detail_scan_result", mScanResult);
        super.onSaveInstanceState(outState);
    }

}
