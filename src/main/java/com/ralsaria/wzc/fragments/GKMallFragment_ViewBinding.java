/*
 * Assigns GKMallFragment's two view fields from the inflated layout and sets them back to null on
 * unbind.
 */
package com.ralsaria.wzc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.view.VerticalMarquee;
import com.youth.banner.Banner;

public class GKMallFragment_ViewBinding implements Unbinder {
  private GKMallFragment target;

  @UiThread
  public GKMallFragment_ViewBinding(GKMallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.vmRoot = Utils.findRequiredViewAsType(source, R.id.vm_root, "field 'vmRoot'", VerticalMarquee.class);
    target.gkmallBanner = Utils.findRequiredViewAsType(source, R.id.gkmall_banner, "field 'gkmallBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GKMallFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmRoot = null;
    target.gkmallBanner = null;
  }
}
