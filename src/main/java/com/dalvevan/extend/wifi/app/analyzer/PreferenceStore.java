/*
 * App settings kept in one private SharedPreferences file, with in-memory maps in front for
 * network visibility flags and router vendor names. Vendor names not on disk are fetched
 * asynchronously through MacVendorClient, and VendorResponseHandler hands each answer back through
 * saveRouterCompany, which writes both disk and cache. Static helpers also track rate-dialog and
 * interstitial-frequency state.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PreferenceStore {
    private final Context context;

    /**
     * Entries are added and never removed here, so each key's flag is read from SharedPreferences
     * only once per store.
     */
    private final HashMap<String, Boolean> networkEnabled;
    private final HashMap<String, String> routerCompanies;

    public PreferenceStore(Context context) {
        this.context = context;
        networkEnabled = new HashMap<>();
        routerCompanies = new HashMap<>();
    }

    /**
     * Returns null for a null or empty address, while a lookup is pending, or when nothing is
     * stored yet, so the vendor appears only on a call after the reply arrives.
     */
    public String getRouterCompany(String macAddress) {
        if (macAddress == null || macAddress.isEmpty()) return null;
        if (routerCompanies.containsKey(macAddress)) {
            String result = routerCompanies.get(macAddress);
            // The marker string means a lookup is pending and is returned as null.
            if (result.equals("@-*@*#")) result = null;
            return result;
        } else {
            // A value found on disk is returned but not put in the map, so later calls read the
            // file again.
            String value = getPrefs().getString("router_mac_" + macAddress, null);
            if (value == null) {
                try {
                    MacVendorClient.get(macAddress + ".json", null, new VendorResponseHandler(this, macAddress));
                    // The marker is cached only after get returns, so repeat calls send no second
                    // request until saveRouterCompany replaces it; if get throws, nothing is
                    // cached and the next call tries again.
                    routerCompanies.put(macAddress, "@-*@*#");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }

            return value;
        }
    }

    public boolean isNetworkEnabled(String networkKey) {
        // An unknown network defaults to enabled, and that default is written to disk so the key
        // exists from then on.
        if (networkEnabled.containsKey(networkKey)) {
            return networkEnabled.get(networkKey);
        } else {
            boolean result = true;
            SharedPreferences prefs = getPrefs();
            String key = "network_" + networkKey;
            if (prefs.contains(key)) {
                result = prefs.getBoolean(key, true);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(key, true);
                editor.apply();
            }

            networkEnabled.put(networkKey, result);
            return result;
        }
    }

    /**
     * checkedItems holds the indexes of enabled entries in networkKeys. Every listed network is
     * written, and unchecked ones are stored as false. For example, three keys with checkedItems
     * {0, 2} disable only the middle one.
     */
    public void setNetworksEnabled(String[] networkKeys, Integer[] checkedItems) {
        List<Integer> indices = new ArrayList<>(Arrays.asList(checkedItems));
        SharedPreferences.Editor editor = getPrefs().edit();
        for (int i = 0; i < networkKeys.length; i++) {
            boolean isEnabled = indices.contains(i);
            editor.putBoolean("network_" + networkKeys[i], isEnabled);
            networkEnabled.put(networkKeys[i], isEnabled);
        }

        editor.apply();
    }

    private SharedPreferences getPrefs() {
        return getPrefs(context);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("wifi_booster_analyzer_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Replacing the cached marker with the company ends the pending state for that address.
     */
    void saveRouterCompany(String macAddress, String company) {
        if (context != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString("router_mac_" + macAddress, company);
            editor.apply();
        }

        routerCompanies.put(macAddress, company);
    }

    /**
     * Defaults to true, so the dialog keeps showing until disableRateDialog stores false.
     */
    public static boolean shouldShowRateDialog(Context context) {
        return getPrefs(context).getBoolean("rate_dialog_confirmed", true);
    }

    public static void disableRateDialog(Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("rate_dialog_confirmed", false);
        editor.apply();
    }

    /**
     * Keeps a stored counter that cycles through 1, 2 and 3 and returns true only on 1. Trace:
     * stored 0 becomes 1 and returns true, then 2 and 3 return false, and at 3 the reset to 0
     * makes the next call 1 and true again, so one call in three shows the ad.
     */
    public static boolean shouldShowInterstitial(Context context) {
        SharedPreferences prefs = getPrefs(context);
        int value = prefs.getInt("interstitial_ad_index", 0);
        if (value == 3) {
            value = 0;
        }

        ++value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("interstitial_ad_index", value);
        editor.apply();
        return value == 1;
    }
}
