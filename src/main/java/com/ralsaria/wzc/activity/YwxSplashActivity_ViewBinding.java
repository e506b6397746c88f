/*
 * Binds YwxSplashActivity's splash image field from the views under its window and clears the
 * field on unbind.
 */
package com.ralsaria.wzc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class YwxSplashActivity_ViewBinding implements Unbinder {
    private YwxSplashActivity target;

    public YwxSplashActivity_ViewBinding(YwxSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YwxSplashActivity_ViewBinding(YwxSplashActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not an ImageView.
        target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    }

    @Override
    public void unbind() {
        YwxSplashActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSplash = null;

    }
}
