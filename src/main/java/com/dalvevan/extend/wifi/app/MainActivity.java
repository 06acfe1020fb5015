/*
 * Hosts the main screen: a drawer, a tab pager and a WifiScanController that hands scan results
 * back through receiveResults. Each batch goes to the network list tab and to a ScanHistory that
 * backs the chart tab, and the Wi-Fi manager, history, receiver registration and interstitials are
 * exposed through WifiComponentProvider. Scanning is toggled on resume, stopped on pause and its
 * manager released on stop. Selecting a network may first show an interstitial whose close
 * listener opens the detail screen; otherwise WifiDetailActivity opens directly. Back presses
 * close the drawer, step back through the tabs, then ask for a second press or show a rating
 * dialog.
 */
package com.dalvevan.extend.wifi.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvevan.extend.wifi.app.adapters.MainPagerAdapter;
import com.dalvevan.extend.wifi.app.analyzer.AboutHelper;
import com.dalvevan.extend.wifi.app.analyzer.AdManager;
import com.dalvevan.extend.wifi.app.analyzer.PreferenceStore;
import com.dalvevan.extend.wifi.app.analyzer.ScanHistory;
import com.dalvevan.extend.wifi.app.analyzer.ScanResultsCallback;
import com.dalvevan.extend.wifi.app.analyzer.WifiScanController;
import com.dalvevan.extend.wifi.app.fragments.NetworkListFragment;
import com.dalvevan.extend.wifi.app.fragments.ScanResultListener;
import com.dalvevan.extend.wifi.app.fragments.WifiComponentProvider;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class MainActivity extends AppCompatActivity implements ScanResultsCallback, WifiComponentProvider, ScanResultListener {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * Delivers results to receiveResults; it is driven from onResume, onPause, onStop and
     * onRequestPermissionsResult.
     */
    private WifiScanController mScanner;
    /**
     * Receives every batch of results, whether or not the chart tab is visible, and is handed out
     * through getScanHistory.
     */
    private ScanHistory mNetworks;
    private MainPagerAdapter mAdapter;

    /**
     * Starts at zero, so the first Back press always falls outside the 2500 ms window and only
     * warns.
     */
    private long mTimeOfLastBackClick = 0;
    /**
     * Keeps the network-detail hint snackbar to at most one showing per activity instance; it is
     * reset in onCreate.
     */
    private boolean mDetailInfoSnackbarShown;
    /**
     * Package-private because AdClosedListener calls prepare on it after an interstitial closes.
     */
    AdManager adHelper;

    /**
     * Package-private so the view binder and DrawerItemListener can reach the drawer.
     */
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @Bind(R.id.navigation_view)
    NavigationView mNavView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup Crashlytics
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The history and scanner are created before the pager is set up, so getScanHistory and
        // getWifiManager already have objects to return.
        mNetworks = new ScanHistory();
        mScanner = new WifiScanController(700, this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupDrawer(toolbar);
        setupViewPager();

        mDetailInfoSnackbarShown = false;

        // onNetworkSelected, showInterstitial and both menus use adHelper, so all of them depend
        // on this assignment.
        adHelper = new AdManager(this);
    }

    private void setupDrawer(Toolbar toolbar) {
        mDrawer = findViewById(R.id.drawer_layout);
        mNavView = findViewById(R.id.navigation_view);
        mNavView.inflateHeaderView(R.layout.drawer_header);
        mNavView.setNavigationItemSelectedListener(new DrawerItemListener(this));
        ActionBarDrawerToggle drawerToggle =
                new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        // The toggle follows drawer movement so the toolbar icon tracks it, and syncState sets the
        // icon to match the drawer's current state.
        mDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Handles the drawer item with the specified id and returns whether the drawer should be closed.
     *
     * @param id id of the selected item
     * @return true if the drawer should be closed, otherwise false
     */
    boolean handleNavigationItem(int id) {
        // About, licenses and ads fall through to true, so the drawer closes; rating and feedback
        // return false and leave it open; an unknown id also reaches the final true.
        switch (id) {
            case R.id.action_about:
                AboutHelper.showAboutDialog(this);
                break;
            case R.id.action_license:
                AboutHelper.showLicenses(this);
                break;
            case R.id.action_ads:
                adHelper.showInterstitial(this, true);
                break;
            case R.id.action_rating:
                AboutHelper.rateApp(this);
                return false;
            case R.id.action_feedback:
                AboutHelper.sendFeedback(this);
                return false;
        }
        return true;
    }

    private void setupViewPager() {
        // setup view pager and tab layout
        mViewPager = findViewById(R.id.container);
        // Keeps up to four pages on each side of the current one alive, so off-screen tab
        // fragments are kept rather than destroyed.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new MainPagerAdapter(this, mViewPager.getId());
        mViewPager.setAdapter(mAdapter);
        mTabLayout = findViewById(R.id.tabs);
        // The tabs take their count and titles from the pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the recommended-apps item is handled here; any other item goes to the superclass,
        // and its result is returned unchanged.
        if (id == R.id.action_recommended_apps) {
            // Passes true, as the ads drawer item does, while showInterstitial() passes false.
            adHelper.showInterstitial(this, true);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    // ------------------------------------------------------------------------------------------------
    // ScanResultsCallback callback methods
    // ------------------------------------------------------------------------------------------------

    @Override
    public void receiveResults(List<ScanResult> scanResults) {
        // Position 1 is treated as the network list tab and position 2 as the chart tab; with tab
        // 0 selected both updates run with isVisible false.
        int tabIndex = mTabLayout.getSelectedTabPosition();
        updateNetworkFragment(scanResults, tabIndex == 1);
        updateDetailFragment(scanResults, tabIndex == 2);
    }

    /**
     * Update tab with network list
     *
     * @param scanResults list of scan results
     */
    private void updateNetworkFragment(List<ScanResult> scanResults, boolean isVisible) {
        NetworkListFragment fragment = mAdapter.getNetworkListFragment();
        // The list is refreshed when its tab is visible or while it is still empty, so the first
        // batch fills it even from another tab; a null fragment skips the update.
        if (fragment != null && (isVisible || fragment.getNetworkCount() == 0)) {
            mAdapter.getNetworkListFragment().showNetworks(scanResults);

            // The hint appears only while the list tab is visible, and the flag limits it to a
            // single showing.
            if (!mDetailInfoSnackbarShown && isVisible) {
                mDetailInfoSnackbarShown = true;
                Snackbar.make(mViewPager, R.string.network_detail_info, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Update tab with detailed views
     *
     * @param scanResults list of scan results
     */
    private void updateDetailFragment(List<ScanResult> scanResults, boolean isVisible) {
        // Example: on tab 2 with the chart fragment created, onlyCache is false and the chart is
        // redrawn; on any other tab, or before that fragment exists, onlyCache is true.
        boolean onlyCache = mAdapter.getChartFragment() == null || !isVisible;
        // The history is called for every batch; only the chart redraw below depends on onlyCache.
        mNetworks.onScanResults(scanResults, onlyCache);

        if (!onlyCache) {
            // getChartFragment is non-null here, because onlyCache would otherwise be true.
            mAdapter.getChartFragment().showNetworkData(mNetworks);
        }
    }

    /**
     * Called when the user presses the Back button. Handles first closing of drawer menu or deselction of tabs
     * before exiting the Application.
     */
    @Override
    public void onBackPressed() {

        // The order is: an open drawer first, then stepping one tab left, and only from tab 0 the
        // exit logic.
        if (mDrawer.isDrawerVisible(mNavView)) {
            mDrawer.closeDrawers();
        } else {
            // Before exiting, return to the previous tab
            int tabIndex = mTabLayout.getSelectedTabPosition();
            if (tabIndex > 0) {
                // For example, Back on tab 2 selects tab 1, and a second Back selects tab 0.
                TabLayout.Tab previousTab = mTabLayout.getTabAt(tabIndex - 1);
                if (previousTab != null) {
                    previousTab.select();
                }
            } else {
                handleBackPress();
            }
        }
    }

    /**
     * Handles pressing the back button to finish the activity.
     */
    private void handleBackPress() {
        long timeNow = System.currentTimeMillis();
        // Example: with the last click stored at 10000 ms, a press at 11500 gives 1500, inside the
        // window, so the activity finishes; a press at 13000 gives 3000, so the toast shows again
        // and 13000 is stored.
        if (timeNow - mTimeOfLastBackClick > 2500) {
            // Check if the "Rate App"-dialog should be displayed
            if (PreferenceStore.shouldShowRateDialog(this)) {
                // The click time is not stored in this branch, so the next press again goes
                // through the rating check instead of exiting.
                showRatingDialog();
            } else {
                mTimeOfLastBackClick = timeNow;
                // Show warning
                Toast.makeText(this, R.string.toast_back_again_to_exit, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only on a second press within 2500 ms of the stored click; the default
            // handling then finishes the activity.
            super.onBackPressed();
        }
    }

    /**
     * Shows the "Rate App"-dialog that asks the user to rate the app and doesn't show up again or dismiss it and
     * exit the app.
     */
    private void showRatingDialog() {
        // Positive rates the app and keeps it open, negative finishes the activity, and cancelling
        // also finishes it.
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.ic_star_48dp)
                .title(R.string.dlg_rating_title)
                .content(R.string.dlg_rating_text)
                .positiveText(R.string.dlg_ration_btn_pos)
                .negativeText(R.string.dlg_ration_btn_neg)
                .onPositive(new RateDialogCallback(this))
                .onNegative(new ExitDialogCallback(this))
                .cancelListener(new ExitCancelListener(this))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses toggleScan here; startScanning is called only once the permission result with
        // request code 137 comes back granted.
        mScanner.toggleScan(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This screen stops scanning while the detail screen, which runs its own scanner, is in
        // front.
        mScanner.stopScanning(this);
    }

    @Override
    protected void onStop() {
        // onPause always runs before onStop, so scanning has already been stopped when the manager
        // is released.
        mScanner.releaseManager();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 137 is handled; the first grant result decides, and an empty array,
        // which Android returns when a request is interrupted, starts nothing.
        if (requestCode == 137) {
            // Check if grant has been given and start scanning
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mScanner.startScanning(this);
            }
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Wifi access
    // ------------------------------------------------------------------------------------------------

    @Override
    public void onNetworkSelected(ScanResult scanResult) {
        // The interstitial is shown only when tryLoad succeeds and the preference allows it; the
        // preference is not checked when tryLoad returns false.
        if (adHelper.tryLoad(this) && PreferenceStore.shouldShowInterstitial(this)) {
            InterstitialAd interstitial = adHelper.getInterstitialAd();
            // The listener holds off opening the details until the ad is closed, and also has
            // adHelper prepare the next ad.
            interstitial.setAdListener(new AdClosedListener(this, scanResult));
            interstitial.show();
        } else {
            openDetail(scanResult);
        }
    }

    /**
     * Open WifiDetailActivity for this network.
     *
     * @param scanResult WiFi network for details
     */
    final void openDetail(ScanResult scanResult) {
        Intent details = new Intent(this, WifiDetailActivity.class);
        // The key must match the one WifiDetailActivity reads in onCreate and saves in
        // onSaveInstanceState; ScanResult is Parcelable, so it can travel in the intent.
        details.putExtra("wifi_detail_scan_result", scanResult);
        startActivity(details);
    }

    @Override
    public WifiManager getWifiManager() {
        // Delegates to the scanner, so it depends on onCreate having run.
        return mScanner.getWifiManager();
    }

    @Override
    public ScanHistory getScanHistory() {
        return mNetworks;
    }

    @Override
    public void showInterstitial() {
        adHelper.showInterstitial(this, false);
    }

    // ------------------------------------------------------------------------------------------------
    // BroadcastReceiver
    // ------------------------------------------------------------------------------------------------

    @Override
    public void registerWifiReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // A failure is printed and logged to Crashlytics instead of being thrown to the caller.
        try {
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void unregisterWifiReceiver(BroadcastReceiver receiver) {
        try {
            // For example, unregistering a receiver that was never registered makes Android throw,
            // and this keeps that from crashing the caller.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public Context getHostContext() {
        // Returns the activity itself as the Context for users of the provider interface.
        return this;
    }
}
