package com.calnetor.servicethirdparty.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;

/**
 * Shares to one platform: plain text, an image, or a web page with its thumbnail, title and
 * summary.
 */
public interface IShareApi {

    void text(Activity activity, String text);

    void image(Activity activity, Bitmap bitmap);

    /**
     * thumb may be null.
     */
    void web(Activity activity, String url, Bitmap thumb, String title, String content);

    /**
     * The thumbnail is the drawable iconRes; 0 means none.
     */
    default void web(Activity activity, String url, @DrawableRes int iconRes, String title, String content) {
        web(activity, url, iconRes == 0 ? null : BitmapFactory.decodeResource(activity.getResources(), iconRes), title, content);
    }
}
