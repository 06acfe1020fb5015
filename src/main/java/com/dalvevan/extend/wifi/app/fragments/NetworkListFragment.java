/*
 * Lists Wi-Fi scan results in a RecyclerView and leaves the empty state to a
 * WifiWarningController. The hosting context, cast to ScanResultListener in onAttach, feeds
 * results through showNetworks. It also supplies the WifiManager used to find the current
 * connection, which is passed to the adapter along with the results.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.R;
import com.dalvevan.extend.wifi.app.adapters.NetworkAdapter;
import com.dalvevan.extend.wifi.app.analyzer.DividerItemDecoration;
import com.dalvevan.extend.wifi.app.analyzer.WifiWarningController;

import java.util.List;

public class NetworkListFragment extends Fragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    ScanResultListener listener;

    private WifiWarningController emptyStateController;
    private NetworkAdapter adapter;

    public static NetworkListFragment newInstance() {
        NetworkListFragment fragment = new NetworkListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, view);
        setupRecycler(view.getContext());
        emptyStateController = new WifiWarningController(view, mRecyclerView, new WifiManagerProvider(this));
        return view;
    }

    private void setupRecycler(Context context) {
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, null));
        // listener is already set here because onAttach runs before onCreateView, so the adapter
        // receives the attached host.
        adapter = new NetworkAdapter(context, listener);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * list must not be null, as its size decides the empty state. The connection info is null when
     * the fragment is detached or not connected.
     */
    public void showNetworks(final List<ScanResult> list) {
        final WifiInfo info = (listener == null) ? null
                : BoosterFragment.getConnectedWifiInfo(listener.getWifiManager());
        adapter.updateNetworks(list, info);
        emptyStateController.setNoNetworks(list.size() == 0);
    }

    /**
     * Returns -1 before the view and adapter exist, which callers can tell apart from the 0 of an
     * empty list.
     */
    public int getNetworkCount() {
        return (adapter == null) ? -1 : adapter.getItemCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the warning state each time the fragment resumes.
        emptyStateController.refresh(this.getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (ScanResultListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
