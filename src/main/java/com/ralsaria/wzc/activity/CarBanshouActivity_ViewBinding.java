/*
 * Binds CarBanshouActivity's views in ButterKnife's style. The constructor finds each required
 * view by id under a root view, casts it and assigns it to the activity's package-private field.
 * It also wires the back row and submit button to the activity's onClick through debouncing
 * listeners. unbind reverses all of this and can run only once per binding.
 */
package com.ralsaria.wzc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.widget.CustomGridView;

public class CarBanshouActivity_ViewBinding implements Unbinder {
  private CarBanshouActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View llBackView;

  private View tvBtnCommitView;

  public CarBanshouActivity_ViewBinding(CarBanshouActivity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarBanshouActivity_ViewBinding(final CarBanshouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description text in its message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'etCar'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tv_btn_commit' and method 'onClick'");
    target.tv_btn_commit = Utils.castView(view, R.id.tv_btn_commit, "field 'tv_btn_commit'", TextView.class);
    tvBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarBanshouActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tvTitle = null;
    target.etCar = null;
    target.tvContentNum = null;
    target.tv_img_num = null;
    target.gridView = null;
    target.tv_btn_commit = null;

    // Detaching the listeners drops their references to the activity held by the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
  }
}
