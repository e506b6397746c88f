/*
 * Loads images into ImageViews, or into a caller's Glide Target, from URL strings, Uris, Files or
 * Bitmaps. Each helper builds its own RequestOptions from a mix of crop, circle or rounded-corner
 * transform, fixed decode size, placeholder and error drawables and cache settings, then hands the
 * source to Glide bound to the given Activity or Context. One overload uses Picasso instead and
 * needs no Context. The class keeps no state, but setUrl(Activity, ...) and savaBitmap are
 * instance methods and need a GlideUtils object. savaBitmap writes raw bytes to a MyImg folder on
 * external storage.
 */
package com.ralsaria.wzc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralsaria.wzc.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideUtils {


    /**
     * Instance method, unlike the static overloads. It sets no placeholder or error drawable and
     * applies a CircleCrop transform.
     */
    public void setUrl(Activity activity, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new CircleCrop());
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load stops
        // when the activity is destroyed.
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    /**
     * Takes a Uri, such as a content or file Uri, instead of a string. It only applies centerCrop
     * and sets no placeholder or error drawable.
     */
    public static void setUri(Activity activity, ImageView imageView, Uri url) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    /**
     * Has the same name as the Uri version, and Java picks this one because the argument is a
     * String. It applies centerCrop with no placeholder.
     */
    public static void setUri(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆形头像
     *
     * @param context
     * @param imageView
     * @param url
     */

    public static void setUrlCircle(Context context, ImageView imageView, String url) {
        // The same head image serves as placeholder and error drawable, so an empty or failing url
        // still shows the default avatar. override(600, 600) fixes the decode size before the
        // circle crop.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_img)
                .error(R.mipmap.head_img)
                .centerCrop()
                .override(600, 600)
                .transform(new CircleCrop());
        Glide.with(context).load(url).apply(options).into(imageView);

    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setUrlRadius(Context context, ImageView imageView, String url) {
        // RoundedCorners(6) gives a 6-pixel corner radius, and the image is decoded at 100x100. It
        // uses the shared icon_place and icon_error drawables for loading and failure.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).override(100, 100).centerCrop().placeholder(R.drawable.icon_place).error(R.drawable.icon_error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     */
    public static void setUrl(ImageView imageView, String url) {
        // Uses the Picasso singleton, so no Context is passed. It shows the same placeholder and
        // error drawables as the Glide setUrl(Context, ...) overload.
        Picasso.get().load(url).placeholder(R.drawable.icon_place).error(R.drawable.icon_error).into(imageView);
    }


    /**
     * 加载自定义圆角图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param radius
     */
    public static void setUrlRadius(Context context, ImageView imageView, String url, int radius) {
        // The radius is in pixels and chosen by the caller. There is no placeholder, error
        // drawable or crop, only the corner transform.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载车辆
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setUrlCar(Context context, ImageView imageView, String url) {
        // The default car image covers both the loading state and a failed or empty url.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.home_default_car)
                .centerCrop()
                .error(R.mipmap.home_default_car);
        Glide.with(context).load(url).apply(options).into(imageView);
    }



    /**
     * 加载车辆
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setUrlCarBZ(Context context, ImageView imageView, String url) {
        // Any exception raised while building or starting the request is caught and dropped, so
        // the caller sees no error.
        try {
            // With DiskCacheStrategy.NONE nothing is written to the disk cache, so each new load
            // goes back to the url. skipMemoryCache(false) leaves the memory cache in use.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.home_default_car)
                    .skipMemoryCache(false)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {

        }

    }

    /**
     * 加载图片（无占位图）
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setUrlNoPicture(Context context, ImageView imageView, String url) {
        // Sets no placeholder and no error drawable, only centerCrop.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setUrl(Context context, ImageView imageView, String url) {
        // skipMemoryCache(false) is Glide's default, so repeated loads of the same url can come
        // from memory.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .skipMemoryCache(false);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Applies no RequestOptions at all, so Glide's defaults and the view's own scale type
        // decide how the image fits.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Sends the result to a caller-supplied Target rather than a view, so the caller handles the
     * loaded resource in the Target's callbacks.
     */
    public static void setUrl1(Context context, String url, Target target) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(target);

    }


    /**
     * 加载本地文件
     *
     * @param activity
     * @param imageView
     * @param url
     */
    public static void setPath(Activity activity, ImageView imageView, File url) {
        // Loads a local File, with a 30-pixel rounded-corner transform and the shared placeholder
        // and error drawables.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .skipMemoryCache(false)
                .centerCrop()
                .transform(new RoundedCorners(30));
        Glide.with(activity).load(url).apply(options).into(imageView);

    }


    /**
     * 加载本地图片
     *
     * @param activity
     * @param imageView
     * @param url
     */
    public static void setBitmap(Activity activity, ImageView imageView, Bitmap url) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // Glide accepts the in-memory Bitmap directly, so nothing is fetched or read from disk.
        Glide.with(activity).load(url).apply(options).into(imageView);
    }


    /**
     * Writes data unchanged to <external storage>/MyImg/<name>. If external storage is not
     * MEDIA_MOUNTED, nothing is written and no error is reported.
     */
    public void savaBitmap(String name, byte[] data) {

        FileOutputStream fos = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/MyImg";
                File destDir = new File(path);
                if (!destDir.exists()) {
                    // mkdirs also creates any missing parent folders of MyImg.
                    destDir.mkdirs();
                }
                path = destDir.getPath() + "/" + name;

                // A FileOutputStream opened without append truncates any existing file with the
                // same name, so the new bytes replace it.
                fos = new FileOutputStream(path);
                fos.write(data);
            }

        } catch (IOException e) {
            // IOExceptions are only printed, so the caller cannot tell whether the file was
            // written.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when write throws. fos stays null when
            // storage was not mounted or opening the file failed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
    }


}
