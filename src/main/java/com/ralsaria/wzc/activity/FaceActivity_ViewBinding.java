/*
 * Looks up FaceActivity's views in the given root and writes them into its fields. It then puts
 * one debounced click listener on each view in CLICKS, all calling target.onClick. unbind reverses
 * both steps and can run only once: it clears target first, so a second call throws. A missing
 * view, or one of the wrong type, makes the constructor throw with the field or method named.
 */
package com.ralsaria.wzc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Binds the views of FaceActivity and sends the clicks its @OnClick names to onClick.
 */
public class FaceActivity_ViewBinding implements Unbinder {
  /**
   * clickViews is sized from this array, so adding or removing an id here changes both the
   * listeners set and those cleared.
   */
  private static final int[] CLICKS = {R.id.ll_back, R.id.tv_renzheng, R.id.tv_shouchi_idCard,
      R.id.tv_wancheng, R.id.img_shouchi_idcard};

  private FaceActivity target;
  /**
   * Kept so unbind can remove exactly the listeners it set; index i holds the view for CLICKS[i].
   */
  private final View[] clickViews = new View[CLICKS.length];

  public FaceActivity_ViewBinding(FaceActivity target) {
    // Binds against the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.linear_face = Utils.findRequiredViewAsType(source, R.id.linear_face, "field 'linear_face'", LinearLayout.class);
    target.linear_shouchi = Utils.findRequiredViewAsType(source, R.id.linear_shouchi, "field 'linear_shouchi'", LinearLayout.class);
    target.tv_ps_content = Utils.findRequiredViewAsType(source, R.id.tv_ps_content, "field 'tv_ps_content'", TextView.class);
    target.linear_shouchi_idCard = Utils.findRequiredViewAsType(source, R.id.linear_shouchi_idCard, "field 'linear_shouchi_idCard'", LinearLayout.class);
    target.img_shouchi_idcard = Utils.findRequiredViewAsType(source, R.id.img_shouchi_idcard, "field 'img_shouchi_idcard'", ImageView.class);
    target.tv_shouchi_idCard = Utils.findRequiredViewAsType(source, R.id.tv_shouchi_idCard, "field 'tv_shouchi_idCard'", TextView.class);
    target.tv_wancheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tv_wancheng'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // Some of these views are also found again as fields above. The description names the method
      // for the error message.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // The debouncing listener ignores taps that follow too closely, so rapid repeated taps do
      // not each reach onClick.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    FaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists. After
    // this the activity must not use them.
    target.ll_back = null;
    target.tvTitle = null;
    target.tvRenzheng = null;
    target.imgFace = null;
    target.linear_face = null;
    target.linear_shouchi = null;
    target.tv_ps_content = null;
    target.linear_shouchi_idCard = null;
    target.img_shouchi_idcard = null;
    target.tv_shouchi_idCard = null;
    target.tv_wancheng = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listeners drops the views' references back to target.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
