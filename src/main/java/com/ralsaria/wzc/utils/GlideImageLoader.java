/*
 * Adapts Glide to the banner library's ImageLoader, so each banner image loads into its ImageView
 * with placeholder and error drawables and is centred inside the view. Images may stay in Glide's
 * memory cache but are never written to its disk cache.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsaria.wzc.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .skipMemoryCache(false)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // path goes to Glide's load(Object) as is, so any source type Glide accepts can be passed.
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
