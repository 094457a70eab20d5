package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

/** Stand-in for the old WeChat SDK's image media: a bitmap or a file path. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public Bitmap bitmap;
    public String imagePath;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
