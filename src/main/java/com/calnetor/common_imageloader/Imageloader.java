package com.calnetor.common_imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide. The default resource (a drawable or a colour) shows
 * while loading and when the load fails; 0 means none.
 */
public class Imageloader {

    public static RequestManager getImageLoader(Context context) {
        return Glide.with(context);
    }

    public static void showImageView(Context context, @DrawableRes int defaultRes, String url, ImageView view) {
        showImageView(context, defaultRes, url, view, null, null);
    }

    /**
     * options and listener may be null; options are applied after the default resource.
     */
    public static void showImageView(Context context, @DrawableRes int defaultRes, String url, ImageView view,
                                     RequestOptions options, RequestListener<Drawable> listener) {
        if (context == null || view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (defaultRes != 0) {
            builder = builder.apply(new RequestOptions().placeholder(defaultRes).error(defaultRes));
        }
        if (options != null) {
            builder = builder.apply(options);
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(view);
    }

    /**
     * Hides the view when there is no url, and shows it with the image otherwise.
     */
    public static void showImageViewGone(Context context, ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            showImageView(context, 0, url, view);
        }
    }

    /**
     * Shows the image cropped to a circle, as avatars are.
     */
    public static void showImageViewToCircle(Context context, @DrawableRes int defaultRes, String url, ImageView view) {
        showImageView(context, defaultRes, url, view, RequestOptions.circleCropTransform(), null);
    }
}
