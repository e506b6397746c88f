/*
 * Looks up the five views of SearchNetListFragment in the inflated layout at construction and
 * writes them straight into its fields; unbind reverses this. Those fields must stay non-private
 * for the direct writes to compile.
 */
package com.ralsaria.wzc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Fills SearchNetListFragment's views from fragment_search_list: the district list, the station
 * list, the heading and the search box.
 */
public class SearchNetListFragment_ViewBinding implements Unbinder {
  private SearchNetListFragment target;

  @UiThread
  public SearchNetListFragment_ViewBinding(SearchNetListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another class, so a layout edit fails at bind time rather than later.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", RecyclerView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etSearsh = Utils.findRequiredViewAsType(source, R.id.et_searsh, "field 'etSearsh'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNetListFragment target = this.target;
    // Unbind works only once: target is nulled first, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.listView2 = null;
    target.tvName = null;
    target.etSearsh = null;
    target.rlSearch = null;
  }
}
