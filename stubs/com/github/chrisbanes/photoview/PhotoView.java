package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an image view without
 * zoom; a tap is reported to the photo tap listener with the tap's position as a fraction of
 * the view's size.
 */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener mListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null && getWidth() > 0 && getHeight() > 0) {
            mListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
        }
        return super.onTouchEvent(event);
    }
}
