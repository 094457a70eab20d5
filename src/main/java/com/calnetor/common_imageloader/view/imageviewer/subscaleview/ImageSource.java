package com.calnetor.common_imageloader.view.imageviewer.subscaleview;

import android.graphics.Bitmap;

/**
 * A bitmap for SubsamplingScaleImageView. A cached bitmap belongs to a cache and is never recycled
 * by the view.
 */
public final class ImageSource {

    final Bitmap bitmap;
    final boolean cached;

    private ImageSource(Bitmap bitmap, boolean cached) {
        this.bitmap = bitmap;
        this.cached = cached;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap, false);
    }

    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap, true);
    }
}
