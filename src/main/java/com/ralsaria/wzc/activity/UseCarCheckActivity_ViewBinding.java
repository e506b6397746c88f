/*
 * Connects the views of a UseCarCheckActivity to its fields and routes clicks on 23 of them to the
 * activity's single onClick handler, using ButterKnife's Utils helpers. The second constructor
 * looks up each view in the given source by resource id, casts it to the field's type and stores
 * it on the target; a missing id or a wrong type makes the lookup throw IllegalStateException,
 * with the quoted description in the message. Each clickable view is also kept in a private field
 * so that unbind can later detach its listener. unbind clears all 37 target fields and every
 * listener, and works only once.
 */
package com.ralsaria.wzc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class UseCarCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and a second unbind call uses
   * that null to detect the repeat.
   */
  private UseCarCheckActivity target;

  /**
   * These hold the clickable views themselves. unbind nulls the target's typed fields before it
   * removes the listeners, so it still needs these references to reach the views.
   */
  private View llBackView;
  private View tvNextView;
  private View tvNext1View;
  private View frameLeftQView;
  private View frameRightQView;
  private View frameLeftHView;
  private View frameRightHView;
  private View tvYinQingGaiView;
  private View tvZuoHsjView;
  private View tvQianBxgView;
  private View tvYouHsjView;
  private View tvZuoQcView;
  private View tvZuoQlView;
  private View tvZuoCmView;
  private View tvZuoHlView;
  private View tvZuoHcView;
  private View tvYouQcView;
  private View tvYouQlView;
  private View tvYouCmView;
  private View tvYouHlView;
  private View tvYouHcView;
  private View tvHoubeixiangView;
  private View tvHoubaoxianView;

  /**
   * Convenience form for an activity that searches the whole window through its decor view. It
   * must run after the content view is set, or the first required lookup throws.
   */
  public UseCarCheckActivity_ViewBinding(UseCarCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it directly. They never read
   * this.target, which unbind sets to null.
   */
  public UseCarCheckActivity_ViewBinding(final UseCarCheckActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is found once as a plain View,
    // cast to its field type, stored for unbind and given a listener, in that order.
    View view;
    // The description string is used only to build the exception message when the id is absent
    // from source or the cast fails.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener passes a click on to doClick only if no debounced click has been
    // handled since clicks were last re-enabled on the main thread. A fast double tap on any of
    // these views therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 23 listeners forward to the same target.onClick(View). That method receives the
        // clicked view as its argument and must use it to tell the sources apart.
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered here,
    // since unbind only has to null the target field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // Both layouts are plain fields with no listener. What they show or hide is decided by the
    // activity, not by this binding.
    target.linearTpcar = Utils.findRequiredViewAsType(source, R.id.linear_tpcar, "field 'linearTpcar'", LinearLayout.class);
    target.linearLoss = Utils.findRequiredViewAsType(source, R.id.linear_loss, "field 'linearLoss'", LinearLayout.class);
    // tvNext and tvNext1 follow the same pattern. Each is bound to its own field and its own
    // stored View, but both feed the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onClick'");
    target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
    tvNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In each of the four frame groups (left_q, right_q, left_h, right_h), the image and the text
    // are plain fields. Only the enclosing FrameLayout receives clicks, so a tap on the image or
    // the text also reaches onClick through the frame.
    target.img_left_q = Utils.findRequiredViewAsType(source, R.id.img_left_q, "field 'img_left_q'", ImageView.class);
    target.tvLeftQ = Utils.findRequiredViewAsType(source, R.id.tv_left_q, "field 'tvLeftQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_left_q, "field 'frame_left_q' and method 'onClick'");
    target.frame_left_q = Utils.castView(view, R.id.frame_left_q, "field 'frame_left_q'", FrameLayout.class);
    frameLeftQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same layout as the left_q group: image and text first, then the clickable frame.
    target.img_right_q = Utils.findRequiredViewAsType(source, R.id.img_right_q, "field 'img_right_q'", ImageView.class);
    target.tvRightQ = Utils.findRequiredViewAsType(source, R.id.tv_right_q, "field 'tvRightQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_right_q, "field 'frame_right_q' and method 'onClick'");
    target.frame_right_q = Utils.castView(view, R.id.frame_right_q, "field 'frame_right_q'", FrameLayout.class);
    frameRightQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern again. The frame is stored in frameLeftHView because unbind needs it after
    // target.frame_left_h is nulled.
    target.img_left_h = Utils.findRequiredViewAsType(source, R.id.img_left_h, "field 'img_left_h'", ImageView.class);
    target.tvLeftH = Utils.findRequiredViewAsType(source, R.id.tv_left_h, "field 'tvLeftH'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_left_h, "field 'frame_left_h' and method 'onClick'");
    target.frame_left_h = Utils.castView(view, R.id.frame_left_h, "field 'frame_left_h'", FrameLayout.class);
    frameLeftHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_right_h = Utils.findRequiredViewAsType(source, R.id.img_right_h, "field 'img_right_h'", ImageView.class);
    target.tvRightH = Utils.findRequiredViewAsType(source, R.id.tv_right_h, "field 'tvRightH'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_right_h, "field 'frame_right_h' and method 'onClick'");
    target.frame_right_h = Utils.castView(view, R.id.frame_right_h, "field 'frame_right_h'", FrameLayout.class);
    frameRightHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through tvHoubaoxian, each TextView is itself the click source. The same object is
    // both the typed target field and the stored View used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_yinqinggai, "field 'tvYinQingGai' and method 'onClick'");
    target.tvYinQingGai = Utils.castView(view, R.id.tv_yinqinggai, "field 'tvYinQingGai'", TextView.class);
    tvYinQingGaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuo_hsj, "field 'tvZuoHsj' and method 'onClick'");
    target.tvZuoHsj = Utils.castView(view, R.id.tv_zuo_hsj, "field 'tvZuoHsj'", TextView.class);
    tvZuoHsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qian_bxg, "field 'tvQianBxg' and method 'onClick'");
    target.tvQianBxg = Utils.castView(view, R.id.tv_qian_bxg, "field 'tvQianBxg'", TextView.class);
    tvQianBxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_hsj, "field 'tvYouHsj' and method 'onClick'");
    target.tvYouHsj = Utils.castView(view, R.id.tv_you_hsj, "field 'tvYouHsj'", TextView.class);
    tvYouHsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The zuo and you groups each bind five views with the same steps. Their ids and field names
    // differ only by the zuo or you prefix.
    view = Utils.findRequiredView(source, R.id.tv_zuo_qc, "field 'tvZuoQc' and method 'onClick'");
    target.tvZuoQc = Utils.castView(view, R.id.tv_zuo_qc, "field 'tvZuoQc'", TextView.class);
    tvZuoQcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuo_ql, "field 'tvZuoQl' and method 'onClick'");
    target.tvZuoQl = Utils.castView(view, R.id.tv_zuo_ql, "field 'tvZuoQl'", TextView.class);
    tvZuoQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuo_cm, "field 'tvZuoCm' and method 'onClick'");
    target.tvZuoCm = Utils.castView(view, R.id.tv_zuo_cm, "field 'tvZuoCm'", TextView.class);
    tvZuoCmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuo_hl, "field 'tvZuoHl' and method 'onClick'");
    target.tvZuoHl = Utils.castView(view, R.id.tv_zuo_hl, "field 'tvZuoHl'", TextView.class);
    tvZuoHlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuo_hc, "field 'tvZuoHc' and method 'onClick'");
    target.tvZuoHc = Utils.castView(view, R.id.tv_zuo_hc, "field 'tvZuoHc'", TextView.class);
    tvZuoHcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The you group mirrors the zuo group above, one for one.
    view = Utils.findRequiredView(source, R.id.tv_you_qc, "field 'tvYouQc' and method 'onClick'");
    target.tvYouQc = Utils.castView(view, R.id.tv_you_qc, "field 'tvYouQc'", TextView.class);
    tvYouQcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_ql, "field 'tvYouQl' and method 'onClick'");
    target.tvYouQl = Utils.castView(view, R.id.tv_you_ql, "field 'tvYouQl'", TextView.class);
    tvYouQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_cm, "field 'tvYouCm' and method 'onClick'");
    target.tvYouCm = Utils.castView(view, R.id.tv_you_cm, "field 'tvYouCm'", TextView.class);
    tvYouCmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_hl, "field 'tvYouHl' and method 'onClick'");
    target.tvYouHl = Utils.castView(view, R.id.tv_you_hl, "field 'tvYouHl'", TextView.class);
    tvYouHlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_hc, "field 'tvYouHc' and method 'onClick'");
    target.tvYouHc = Utils.castView(view, R.id.tv_you_hc, "field 'tvYouHc'", TextView.class);
    tvYouHcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Together with tvHoubaoxian below, this is one of the last two clickable views.
    view = Utils.findRequiredView(source, R.id.tv_houbeixiang, "field 'tvHoubeixiang' and method 'onClick'");
    target.tvHoubeixiang = Utils.castView(view, R.id.tv_houbeixiang, "field 'tvHoubeixiang'", TextView.class);
    tvHoubeixiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_houbaoxian, "field 'tvHoubaoxian' and method 'onClick'");
    target.tvHoubaoxian = Utils.castView(view, R.id.tv_houbaoxian, "field 'tvHoubaoxian'", TextView.class);
    tvHoubaoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup, with no listener. If any earlier lookup threw, construction stops there and
    // the target stays only partly bound, so this field is never set.
    target.linear_daojishi = Utils.findRequiredViewAsType(source, R.id.linear_daojishi, "field 'linear_daojishi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared at once. The local then drives all
    // the nulling below.
    UseCarCheckActivity target = this.target;
    // Guards against unbinding twice. The first call sets this.target to null, so a second call
    // fails here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its view tree. The views themselves
    // stay in the hierarchy.
    target.ll_back = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.linearTpcar = null;
    target.linearLoss = null;
    target.tvNext = null;
    target.tvNext1 = null;
    target.img_left_q = null;
    target.tvLeftQ = null;
    target.frame_left_q = null;
    target.img_right_q = null;
    target.tvRightQ = null;
    target.frame_right_q = null;
    target.img_left_h = null;
    target.tvLeftH = null;
    target.frame_left_h = null;
    target.img_right_h = null;
    target.tvRightH = null;
    target.frame_right_h = null;
    target.tvYinQingGai = null;
    target.tvZuoHsj = null;
    target.tvQianBxg = null;
    target.tvYouHsj = null;
    target.tvZuoQc = null;
    target.tvZuoQl = null;
    target.tvZuoCm = null;
    target.tvZuoHl = null;
    target.tvZuoHc = null;
    target.tvYouQc = null;
    target.tvYouQl = null;
    target.tvYouCm = null;
    target.tvYouHl = null;
    target.tvYouHc = null;
    target.tvHoubeixiang = null;
    target.tvHoubaoxian = null;
    target.linear_daojishi = null;

    // Each anonymous listener captured the activity, so a listener left in place would keep the
    // activity reachable from its view. Clearing every listener here ends that reference.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvNext1View.setOnClickListener(null);
    tvNext1View = null;
    frameLeftQView.setOnClickListener(null);
    frameLeftQView = null;
    frameRightQView.setOnClickListener(null);
    frameRightQView = null;
    frameLeftHView.setOnClickListener(null);
    frameLeftHView = null;
    frameRightHView.setOnClickListener(null);
    frameRightHView = null;
    tvYinQingGaiView.setOnClickListener(null);
    tvYinQingGaiView = null;
    tvZuoHsjView.setOnClickListener(null);
    tvZuoHsjView = null;
    tvQianBxgView.setOnClickListener(null);
    tvQianBxgView = null;
    tvYouHsjView.setOnClickListener(null);
    tvYouHsjView = null;
    tvZuoQcView.setOnClickListener(null);
    tvZuoQcView = null;
    tvZuoQlView.setOnClickListener(null);
    tvZuoQlView = null;
    tvZuoCmView.setOnClickListener(null);
    tvZuoCmView = null;
    tvZuoHlView.setOnClickListener(null);
    tvZuoHlView = null;
    tvZuoHcView.setOnClickListener(null);
    tvZuoHcView = null;
    tvYouQcView.setOnClickListener(null);
    tvYouQcView = null;
    tvYouQlView.setOnClickListener(null);
    tvYouQlView = null;
    tvYouCmView.setOnClickListener(null);
    tvYouCmView = null;
    tvYouHlView.setOnClickListener(null);
    tvYouHlView = null;
    tvYouHcView.setOnClickListener(null);
    tvYouHcView = null;
    tvHoubeixiangView.setOnClickListener(null);
    tvHoubeixiangView = null;
    // The last clickable view. Views bound without a listener, such as linear_daojishi, need no
    // step in this part.
    tvHoubaoxianView.setOnClickListener(null);
    tvHoubaoxianView = null;
  }
}
