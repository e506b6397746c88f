/*
 * Binds YwxShowHtmlActivity's WebView, back row and title to its fields and routes taps on the
 * back row to its onClick. unbind reverses this and may run only once per binding.
 */
package com.ralsaria.wzc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class YwxShowHtmlActivity_ViewBinding implements Unbinder {
    private YwxShowHtmlActivity target;
    /**
     * Keeps the back row so unbind can still detach its click listener after the activity's own
     * field is cleared.
     */
    private View view2131296720;

    public YwxShowHtmlActivity_ViewBinding(YwxShowHtmlActivity target) {
        // Uses the window's decor view as the root in which all three ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public YwxShowHtmlActivity_ViewBinding(final YwxShowHtmlActivity target, View source) {
        this.target = target;

        View view;
        target.wv_show_html = Utils.findRequiredViewAsType(source, R.id.wv_show_html, "field 'wv_show_html'", WebView.class);
        // A required lookup throws, naming the field, if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view2131296720 = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        YwxShowHtmlActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_show_html = null;
        target.ll_back = null;
        target.tv_title = null;

        view2131296720.setOnClickListener(null);
        view2131296720 = null;
    }
}
