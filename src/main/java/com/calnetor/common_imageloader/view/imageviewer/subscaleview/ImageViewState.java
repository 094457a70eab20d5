package com.calnetor.common_imageloader.view.imageviewer.subscaleview;

import android.graphics.PointF;

/**
 * Start state of SubsamplingScaleImageView: the scale and the image point (in image pixels) shown
 * at the view's centre, kept inside the image bounds; orientation in degrees.
 */
public class ImageViewState {

    final float scale;
    final PointF center;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
