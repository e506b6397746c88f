/*
 * Binder whose constructor finds the tv text view, the linear_search layout and the plain view v
 * in source and stores them on the holder; unbind nulls all three.
 */
package com.ralsaria.wzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Fills SearchListAdapter1.ViewHolder fields from the district row view.
 */
public class SearchListAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter1.ViewHolder target;

  @UiThread
  public SearchListAdapter1$ViewHolder_ViewBinding(SearchListAdapter1.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    // v is bound as a plain View with no type check, unlike the two fields above, but it must
    // still exist in source.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv = null;
    target.linearSearch = null;
    target.v = null;
  }
}
