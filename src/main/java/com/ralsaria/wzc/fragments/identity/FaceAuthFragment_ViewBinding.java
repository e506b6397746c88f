/*
 * Connects a FaceAuthFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields. For the three clickable views, it
 * attaches a debouncing listener that forwards the tap to the fragment's onClick. It also keeps
 * its own reference to each of those views. unbind reverses all of this: it nulls the fragment's
 * fields and detaches the listeners, and it may run only once per binding.
 */
package com.ralsaria.wzc.fragments.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class FaceAuthFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private FaceAuthFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View imgShouchiIdcardView;
  private View tvWanchengView;
  private View tv_renzhengView;

  public FaceAuthFragment_ViewBinding(final FaceAuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception, naming the field in the message, instead of
    // returning null when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_shouchi_idcard, "field 'imgShouchiIdcard' and method 'onClick'");
    target.imgShouchiIdcard = Utils.castView(view, R.id.img_shouchi_idcard, "field 'imgShouchiIdcard'", ImageView.class);
    imgShouchiIdcardView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onClick'");
    target.tvWancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    tvWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call, and no separate reference
    // to them is kept.
    target.linearShouchi = Utils.findRequiredViewAsType(source, R.id.linear_shouchi, "field 'linearShouchi'", LinearLayout.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tv_renzheng' and method 'onClick'");
    target.tv_renzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tv_renzheng'", TextView.class);
    tv_renzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linearFace = Utils.findRequiredViewAsType(source, R.id.linear_face, "field 'linearFace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceAuthFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShouchiIdcard = null;
    target.tvWancheng = null;
    target.linearShouchi = null;
    target.imgFace = null;
    target.tv_renzheng = null;
    target.linearFace = null;

    imgShouchiIdcardView.setOnClickListener(null);
    imgShouchiIdcardView = null;
    tvWanchengView.setOnClickListener(null);
    tvWanchengView = null;
    tv_renzhengView.setOnClickListener(null);
    tv_renzhengView = null;
  }
}
