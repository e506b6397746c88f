/*
 * Connects the login screen's views to fields of YwxLoginActivity and sends clicks on eight of
 * them to the activity's single onClick method; unbind undoes all of it. The constructor looks up
 * each view by id under a root view, casts it to the field's type and stores it on the activity.
 * Views that take clicks are also kept in private fields here, so that unbind can remove their
 * listeners later. Bind once per activity instance and call unbind at most once, since a second
 * call throws.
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
import com.ralsaria.wzc.widget.EditTextWithDel;
import com.ralsaria.wzc.widget.PhoneCode;

public class YwxLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private YwxLoginActivity target;

  /**
   * Kept only so unbind can detach the click listener; each holds the same view object as the
   * matching field on target.
   */
  private View llBackView;
  private View btnSmsicodeView;
  private View btnAuthLoginView;
  private View tvUserAgreeView;
  private View tvPrivacyPolicyView;
  private View tvChangePhoneView;
  private View refreshSmsCodeView;
  private View imgAgreeView;

  /**
   * Uses the window's decor view as the root, so ids are searched through the whole window; the
   * content view must already be set when this runs.
   */
  public YwxLoginActivity_ViewBinding(YwxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception whose message includes the description text if
   * the id is absent or the view has the wrong type, so a layout change that drops one of these
   * ids breaks binding.
   */
  public YwxLoginActivity_ViewBinding(YwxLoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in two steps because the raw view is also needed to attach the
    // listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the activity must tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.btn_smsicode, "field 'btnSmsicode' and method 'onClick'");
    target.btnSmsicode = Utils.castView(view, R.id.btn_smsicode, "field 'btnSmsicode'", TextView.class);
    btnSmsicodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_login, "field 'btn_auth_login' and method 'onClick'");
    target.btn_auth_login = Utils.castView(view, R.id.btn_auth_login, "field 'btn_auth_login'", TextView.class);
    btnAuthLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tv_user_agree' and method 'onClick'");
    target.tv_user_agree = Utils.castView(view, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
    tvUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onClick'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tv_change_phone' and method 'onClick'");
    target.tv_change_phone = Utils.castView(view, R.id.tv_change_phone, "field 'tv_change_phone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeforeSend = Utils.findRequiredViewAsType(source, R.id.ll_before_send, "field 'llBeforeSend'", LinearLayout.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.refreshSmsCode, "field 'refreshSmsCode' and method 'onClick'");
    target.refreshSmsCode = Utils.castView(view, R.id.refreshSmsCode, "field 'refreshSmsCode'", TextView.class);
    refreshSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSendSuccess = Utils.findRequiredViewAsType(source, R.id.ll_send_success, "field 'llSendSuccess'", LinearLayout.class);
    target.refreshSmsCode60 = Utils.findRequiredViewAsType(source, R.id.refreshSmsCode60, "field 'refreshSmsCode60'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'img_agree' and method 'onClick'");
    target.img_agree = Utils.castView(view, R.id.img_agree, "field 'img_agree'", ImageView.class);
    imgAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YwxLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the field before clearing views, so the check above holds even if a later step fails.
    this.target = null;

    // Releases every view reference the activity holds; these fields must not be used after
    // unbind.
    target.ll_back = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.btnSmsicode = null;
    target.btn_auth_login = null;
    target.tv_user_agree = null;
    target.tv_privacy_policy = null;
    target.tv_change_phone = null;
    target.llBeforeSend = null;
    target.tvPhoneNum = null;
    target.phoneCode = null;
    target.refreshSmsCode = null;
    target.llSendSuccess = null;
    target.refreshSmsCode60 = null;
    target.tv_phone = null;
    target.img_agree = null;

    // Removing the listeners cuts the link from each view back to the activity, since the
    // listeners capture target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSmsicodeView.setOnClickListener(null);
    btnSmsicodeView = null;
    btnAuthLoginView.setOnClickListener(null);
    btnAuthLoginView = null;
    tvUserAgreeView.setOnClickListener(null);
    tvUserAgreeView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    refreshSmsCodeView.setOnClickListener(null);
    refreshSmsCodeView = null;
    imgAgreeView.setOnClickListener(null);
    imgAgreeView = null;
  }
}
