package com.calnetor.irr.gongyong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading for the shared screens: plain images, round avatars and contact heads, centre
 * crops, and captcha images that are never cached.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    public static void displayImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void displayAvatar(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void displayContactHeader(Context context, String url, ImageView view) {
        displayAvatar(context, view, url);
    }

    public static void displayCrop(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** A captcha: loaded fresh each time and handed to target as a bitmap. */
    public static void displayValidCode(Context context, String url, Target<Bitmap> target) {
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(target);
    }
}
