/*
 * Binds the five view fields of a station row holder to the views found by id in the row view, and
 * clears them again in unbind. Each holder gets one instance. Unbind may run only once, because it
 * clears the stored target and a second call throws.
 */
package com.ralsaria.wzc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class SearchNetListActivity$SearchListAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private SearchNetListActivity.SearchListAdapter3.ViewHolder target;

  public SearchNetListActivity$SearchListAdapter3$ViewHolder_ViewBinding(SearchNetListActivity.SearchListAdapter3.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent from the
    // row view or the view found is not of the requested class.
    target.tvPoiname = Utils.findRequiredViewAsType(source, R.id.tv_poiname, "field 'tvPoiname'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.linear_ddd = Utils.findRequiredViewAsType(source, R.id.linear_ddd, "field 'linear_ddd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind finds
    // null and fails instead of clearing fields twice.
    SearchNetListActivity.SearchListAdapter3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiname = null;
    target.tvAddress = null;
    target.tv_km = null;
    target.rlSearch = null;
    target.linear_ddd = null;
  }
}
