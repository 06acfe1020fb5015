/*
 * Fills and clears the title and text fields of NetworkInfoAdapter.ViewHolder for ButterKnife:
 * bind finds each required id in the row view and casts it to the field's type, and unbind sets
 * both fields to null.
 */
package com.dalvevan.extend.wifi.app.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dalvevan.extend.wifi.app.R;

public class NetworkInfoAdapter$ViewHolder$$ViewBinder implements ViewBinder<NetworkInfoAdapter.ViewHolder> {
  @Override
  public void bind(final Finder finder, final NetworkInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTxTitle'");
    target.mTxTitle = finder.castView(view, R.id.title, "field 'mTxTitle'");
    view = finder.findRequiredView(source, R.id.text, "field 'mTxText'");
    target.mTxText = finder.castView(view, R.id.text, "field 'mTxText'");
  }

  @Override
  public void unbind(NetworkInfoAdapter.ViewHolder target) {
    target.mTxTitle = null;
    target.mTxText = null;
  }
}
