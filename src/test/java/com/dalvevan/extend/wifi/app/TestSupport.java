package com.dalvevan.extend.wifi.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives the app what Android would: scan results and the connection on the shadowed WifiManager,
 * the location permission, and time on the main looper.
 */
final class TestSupport {
    static final String PSK = "[WPA2-PSK-CCMP][ESS]";

    static {
        // Vendor lookups go to the replacement of the web API (stubs/), which answers at once.
        System.setProperty("macvendor.api.base", startVendorServer());
    }

    private static String startVendorServer() {
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process server = new ProcessBuilder(java, "stubs/MacVendorServer.java", "0").start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            return new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static WifiManager wifiManager() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    static ShadowWifiManager wifi() {
        return shadowOf(wifiManager());
    }

    static ScanResult network(String ssid, String bssid, int level, int frequency) {
        return ShadowScanResult.newInstance(ssid, bssid, PSK, level, frequency);
    }

    static void scanResults(ScanResult... results) {
        wifi().setScanResults(new ArrayList<>(Arrays.asList(results)));
    }

    static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static WifiInfo connect(String ssid, String bssid, int rssi) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID(bssid);
        shadow.setRssi(rssi);
        shadow.setLinkSpeed(72);
        shadow.setMacAddress("02:00:00:aa:bb:cc");
        shadow.setInetAddress(InetAddress.getByAddress(new byte[] {10, 0, 0, 7}));
        wifi().setConnectionInfo(info);
        return info;
    }

    /** Starts MainActivity with the permission held, so its first scan has run. */
    static MainActivity startMain() {
        grantLocation();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(0);
        return activity;
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The root view of the pager's page at the given tab. */
    static View page(MainActivity activity, int tab) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + tab).getView();
    }

    /** The text of the view with the given id in each shown row of the list. */
    static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks as a user would: the main looper runs on, so ButterKnife's debounce lets the next click through. */
    static void click(View view) {
        view.performClick();
        advance(0);
    }

    static void selectTab(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        advance(0);
    }

    static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String latestDialogTitle() {
        return latestDialog().getTitleView().getText().toString();
    }

    /** How often the interstitial stand-in was shown (and closed). */
    static int interstitialsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }
}
