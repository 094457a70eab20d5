package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** Stand-in for the Weibo 4.x SDK's shared media base (not served): title, description, link, thumbnail. */
public abstract class BaseMediaObject {
    public String actionUrl;
    public String title;
    public String description;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
