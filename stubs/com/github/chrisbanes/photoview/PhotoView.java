/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview); written from the project's callers. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that reports taps to its OnPhotoTapListener; it does not zoom. */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener mOnPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mOnPhotoTapListener != null) {
            float w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
            mOnPhotoTapListener.onPhotoTap(this, event.getX() / w, event.getY() / h);
            return true;
        }
        return mOnPhotoTapListener != null || super.onTouchEvent(event);
    }
}
