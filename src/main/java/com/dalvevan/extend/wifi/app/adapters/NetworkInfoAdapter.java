/*
 * Shows a network's details as label and value rows in a RecyclerView, each row a two-element
 * String array. The ScanResult constructor fills fixed rows once. The no-argument constructor
 * starts empty for updateWifiInfo, which rebuilds the rows from the current connection with the
 * signal row first. updateSignalRow then rewrites only row 0, so it assumes updateWifiInfo built
 * the rows.
 */
package com.dalvevan.extend.wifi.app.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.R;
import com.dalvevan.extend.wifi.app.analyzer.PreferenceStore;
import com.dalvevan.extend.wifi.app.analyzer.WifiUtils;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Locale;

public class NetworkInfoAdapter extends RecyclerView.Adapter<NetworkInfoAdapter.ViewHolder> {

    private final ArrayList<String[]> rows;

    /**
     * The maker and channel rows are optional, so row positions vary by network; example: 5180 MHz
     * gives "5.180 GHz" in the default locale's number format and a channel row of 36.
     */
    public NetworkInfoAdapter(Context context, ScanResult result) {
        this();

        addRow(context, R.string.networkInfo_mac, result.BSSID);
        String vendor = new PreferenceStore(context).getRouterCompany(result.BSSID);
        if (vendor != null) {
            addRow(context, R.string.networkInfo_maker, vendor);
        }
        addRow(context, R.string.networkInfo_security,
                WifiUtils.getSecurityName(result.capabilities));
        addRow(context, R.string.networkInfo_cap, result.capabilities);

        addRow(context, R.string.networkInfo_freq, String.format("%.3f GHz",
                ((float) result.frequency) / 1000));
        int channel = WifiUtils.getChannelFromFrequency(result.frequency);
        if (channel > 0) {
            addRow(context, R.string.networkInfo_channel, String.valueOf(channel));
        }
    }

    public NetworkInfoAdapter() {
        rows = new ArrayList<>();
    }

    /**
     * Clears first so repeated calls replace the rows rather than append; connectionInfo must not
     * be null. The IP row is skipped only when formatIp returns null.
     */
    public void updateWifiInfo(Context context, WifiInfo connectionInfo) {
        rows.clear();
        addRow(context, R.string.wifiInfo_signal, String.format("%d dBm",
                connectionInfo.getRssi())); // index 0
        String ip = formatIp(connectionInfo.getIpAddress());
        if (ip != null) {
            addRow(context, R.string.wifiInfo_ip, ip);
        }
        addRow(context, R.string.wifiInfo_mac_device, connectionInfo.getMacAddress());
        addRow(context, R.string.wifiInfo_linkSpeed, connectionInfo.getLinkSpeed() + " Mbps");
        addRow(context, R.string.wifiInfo_mac_router, connectionInfo.getBSSID());
        notifyDataSetChanged();
    }

    /**
     * Changes the stored array in place so the next bind of position 0 shows the new text; does
     * nothing while there are no rows. Example: -67 gives "-67 dBm".
     */
    public void updateSignalRow(int signal) {
        if (rows == null || rows.size() == 0){
            return;
        }
        String[] row = rows.get(0);    // signal
        row[1] = String.format("%d dBm", signal);
        notifyItemChanged(0);
    }

    /**
     * The int holds the address lowest byte first, and shifts bind tighter than the mask, so each
     * term is one byte; example: 0x0100A8C0 gives 192.168.0.1. If formatting throws, the error is
     * reported to Crashlytics and null is returned.
     */
    private String formatIp(int ip) {
        String str = null;
        try {
            str = String.format(Locale.getDefault(), "%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error1 " + String.valueOf(ip));
            Crashlytics.logException(e);
        }

        return str;
    }

    /**
     * Appends without notifying; updateWifiInfo notifies once after building all rows.
     */
    private void addRow(Context context, int resId, String text) {
        String title = context.getString(resId);
        rows.add(new String[]{title, text});
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text)
        TextView mTxText;

        final NetworkInfoAdapter adapter;

        public ViewHolder(NetworkInfoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        /**
         * row[0] is the localized label and row[1] the value.
         */
        public void bind(String[] row) {
            mTxTitle.setText(row[0]);
            mTxText.setText(row[1]);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_info_item, parent, false);
        return new ViewHolder(this, view);
    }

    public void bindItem(ViewHolder holder, int position) {
        final String[] row = rows.get(position);
        holder.bind(row);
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
