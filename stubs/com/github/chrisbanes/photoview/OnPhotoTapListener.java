/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview); written from the project's callers. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Called with the tap's position within the image, as fractions (0..1) of its width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
