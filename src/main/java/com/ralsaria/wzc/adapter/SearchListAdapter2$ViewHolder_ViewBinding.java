/*
 * Wires a SearchListAdapter2.ViewHolder to its row: the constructor finds each of the five
 * required views by id, casts it and stores it in the holder's matching field. unbind clears those
 * fields and its own target reference.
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

public class SearchListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter2.ViewHolder target;

  @UiThread
  public SearchListAdapter2$ViewHolder_ViewBinding(SearchListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.tvPoiname = Utils.findRequiredViewAsType(source, R.id.tv_poiname, "field 'tvPoiname'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.linear_ddd = Utils.findRequiredViewAsType(source, R.id.linear_ddd, "field 'linear_ddd'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter2.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiname = null;
    target.tvAddress = null;
    target.tv_km = null;
    target.linear_ddd = null;
    target.rlSearch = null;
  }
}
