/*
 * ButterKnife binder for DialogConfirm. It finds the title, content, cancel and confirm TextViews
 * in the source view, which defaults to the dialog window's decor view, and stores them in the
 * dialog's fields. Clicks on the two buttons go through debounced listeners to
 * DialogConfirm.onClick. unbind() clears those fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.ralsaria.wzc.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class DialogConfirm_ViewBinding implements Unbinder {
  private DialogConfirm target;

  private View tvCancelView;

  private View tvConfirmView;

  public DialogConfirm_ViewBinding(DialogConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogConfirm_ViewBinding(final DialogConfirm target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type, naming the quoted field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_cancel = null;
    target.tv_confirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
