/*
 * ButterKnife binder for NetworkListFragment. bind requires the recycler_view id in the inflated
 * layout and stores that view in mRecyclerView; unbind clears the field.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.R;

public class NetworkListFragment$$ViewBinder implements ButterKnife.ViewBinder<NetworkListFragment> {
  @Override public void bind(ButterKnife.Finder finder, final NetworkListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(NetworkListFragment target) {
    target.mRecyclerView = null;
  }
}
