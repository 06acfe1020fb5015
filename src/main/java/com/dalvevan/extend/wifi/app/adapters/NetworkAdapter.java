/*
 * Shows Wi-Fi scan results as RecyclerView rows, strongest signal first. updateNetworks stores the
 * list and the current connection, sorts the list with SignalComparator, which reads and fills
 * this adapter's signalCache, and then redraws every row. While binding, each ViewHolder reads
 * connectionInfo, vendorLookup and context from the adapter, and it passes taps to the listener.
 * The list starts empty, so no rows show until updateNetworks is called.
 */
package com.dalvevan.extend.wifi.app.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.R;
import com.dalvevan.extend.wifi.app.analyzer.PreferenceStore;
import com.dalvevan.extend.wifi.app.analyzer.UiUtils;
import com.dalvevan.extend.wifi.app.analyzer.WifiUtils;
import com.dalvevan.extend.wifi.app.fragments.ScanResultListener;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.ViewHolder> {

    /**
     * Holds this adapter so it can reach signalCache; the cache is read only when compare runs,
     * after the constructor has set it.
     */
    private final Comparator<ScanResult> comparator = new SignalComparator(this);
    private List<ScanResult> items;

    /**
     * Package-private so ViewHolder.isConnected can read it; null until updateNetworks supplies a
     * value, and it may stay null.
     */
    WifiInfo connectionInfo;

    final Context context;
    /**
     * Receives the ScanResult of whichever row is tapped.
     */
    final ScanResultListener listener;
    /**
     * Maps "SSID@BSSID-frequency" to the first level seen for that network. Nothing clears it, so
     * sorting uses first-seen levels while rows display current ones.
     */
    final HashMap<String, Integer> signalCache;
    /**
     * Resolves a BSSID to a router maker name; a null answer shows as empty text.
     */
    final PreferenceStore vendorLookup;


    public NetworkAdapter(Context context, ScanResultListener listener) {
        this.context = context;
        this.listener = listener;

        this.items = new ArrayList<>();
        this.signalCache = new HashMap<>();

        vendorLookup = new PreferenceStore(this.context);
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order. A null list fails in
     * Collections.sort.
     */
    public void updateNetworks(List<ScanResult> items, WifiInfo connectionInfo) {
        this.items = items;
        this.connectionInfo = connectionInfo;
        Collections.sort(this.items, comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One list row; ButterKnife fills the view fields in the constructor, and the whole row view
     * is the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text1)
        TextView mTxText1;
        @Bind(R.id.text2)
        TextView mTxText2;
        @Bind(R.id.text3)
        TextView mTxText3;
        @Bind(R.id.wifi_strength)
        TextView mTxWifiStrength;
        @Bind(R.id.donut_progress)
        DonutProgress mDonut;
        @Bind(R.id.img_connected)
        ImageView mImgConnected;

        /**
         * Last result passed to bind, handed to the listener when the row is tapped.
         */
        private ScanResult scanResult;

        final NetworkAdapter adapter;

        public ViewHolder(NetworkAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        /**
         * Sets every view, including the connected icon's visibility, because RecyclerView reuses
         * holders and a row must not keep the previous network's values.
         */
        public void bind(ScanResult scanResult) {
            this.scanResult = scanResult;
            mTxTitle.setText(buildTitle(scanResult));
            mTxText1.setText(scanResult.BSSID);
            mTxText2.setText(buildVendor(scanResult));
            mTxText3.setText(buildFrequency(scanResult));
            UiUtils.setVisible(mImgConnected, isConnected(scanResult));
            updateStrength(scanResult);
        }

        /**
         * Connected only when both SSID and BSSID match. A null connectionInfo means not
         * connected. WifiInfo gives the SSID in quotes, ScanResult without.
         */
        private boolean isConnected(ScanResult result) {
            return adapter.connectionInfo != null &&
                    adapter.connectionInfo.getSSID().equals("\"" + result.SSID + "\"") &&
                    adapter.connectionInfo.getBSSID().equals(result.BSSID);
        }

        /**
         * Example: SSID Home with capabilities "[WPA2-PSK-CCMP][ESS]" gives "Home  [WPA/WPA2
         * PSK]", with two spaces before the bracket.
         */
        private String buildTitle(ScanResult result) {
            String security = WifiUtils.getSecurityName(result.capabilities);
            return String.format("%s  [%s]", result.SSID, security);
        }

        private String buildVendor(ScanResult result) {
            String vendor = adapter.vendorLookup.getRouterCompany(result.BSSID);
            return vendor == null ? "" : vendor;
        }

        /**
         * Example: 2437 MHz gives 2.437 and channel 6, so the with-channel string is used; a
         * frequency missing from the WifiUtils table gives channel 0 and the plain string. Both
         * string resources receive the float first, then the int.
         */
        private String buildFrequency(ScanResult result) {
            float freqGhz = ((float) result.frequency) / 1000;
            int channel = WifiUtils.getChannelFromFrequency(result.frequency);

            return channel <= 0 ?
                    String.format(adapter.context.getString(R.string.network_freq), freqGhz) :
                    String.format(adapter.context.getString(R.string.network_freq_with_channel), freqGhz, channel);
        }

        /**
         * The same 0 to 100 value from WifiUtils.getSignalLevel drives both the number text and
         * the donut.
         */
        private void updateStrength(ScanResult result) {
            int strength = WifiUtils.getSignalLevel(result.level);
            mTxWifiStrength.setText(String.valueOf(strength));
            mDonut.setProgress(strength);
        }

        @Override
        public void onClick(View v) {
            adapter.listener.onNetworkSelected(scanResult);
        }
    }

    /**
     * Passes false for attachToRoot because RecyclerView adds the row itself, while parent still
     * supplies the layout params.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_list_item, parent, false);
        return new ViewHolder(this, view);
    }

    public void bindItem(ViewHolder holder, int position) {
        final ScanResult scanResult = items.get(position);
        holder.bind(scanResult);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
