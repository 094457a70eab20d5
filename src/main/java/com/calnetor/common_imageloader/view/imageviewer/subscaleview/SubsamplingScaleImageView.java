/*
 * Draws a single bitmap through a scale and a translation, which pinch and drag gestures change
 * and fitBounds keeps in range. setImage stores the source and sets scale to 0. resetScale then
 * picks the start scale and position once the view has a size, either from a pending
 * ImageViewState or at the minimum scale, centred. A scale of 0 is the shared "not laid out" mark,
 * and the gesture, touch and draw code all check it first.
 */
package com.calnetor.common_imageloader.view.imageviewer.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows one bitmap that can be zoomed by pinching (up to the max scale) and moved by dragging; a
 * tap counts as a click. The minimum scale type sets the smallest scale: the whole image inside
 * the view, or the view filled.
 */
public class SubsamplingScaleImageView extends View {

    /** The smallest scale shows the whole image. */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    /** The smallest scale fills the view. */
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    /**
     * Bitmap filtering smooths the image when it is drawn scaled.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private ImageSource source;
    private ImageViewState pendingState;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    /**
     * Upper limit for pinch zoom; when the minimum scale is larger, the minimum wins.
     */
    private float maxScale = 2f;
    /**
     * Only pinch zoom checks this, so dragging can still move the image.
     */
    private boolean zoomEnabled = true;
    /** Scale and the view position of the image's top-left corner; scale 0 means not laid out. */
    private float scale;
    private final PointF translate = new PointF();

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector report the gesture as handled, so this
                // view keeps getting the rest of it.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!hasImage() || scale == 0) {
                    return false;
                }
                // The detector gives the distance scrolled since the last event as previous minus
                // current, so subtracting it moves the image with the finger.
                translate.offset(-dx, -dy);
                fitBounds();
                invalidate();
                return true;
            }
        });
    }

    public boolean hasImage() {
        return source != null && source.bitmap != null;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        if (hasImage()) {
            resetScale();
        }
    }

    public void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        // The old bitmap is recycled only when it is not cached and differs from the new one, so a
        // bitmap that is set again is not freed while still in use.
        if (source != null && !source.cached && source.bitmap != null && source != imageSource
                && source.bitmap != imageSource.bitmap) {
            source.bitmap.recycle();
        }
        source = imageSource;
        pendingState = state;
        // Clearing scale marks the view as not laid out, so onSizeChanged lays it out later if the
        // view has no size yet.
        scale = 0;
        resetScale();
    }

    private float minScale() {
        Bitmap b = source.bitmap;
        // Example: a 2160x1080 bitmap in a 1080x1920 view gives sx 0.5 and sy about 1.78, so
        // centre-inside picks 0.5 and centre-crop picks about 1.78.
        float sx = getWidth() / (float) b.getWidth();
        float sy = getHeight() / (float) b.getHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    private void resetScale() {
        // Without an image or a size, scale is left as it is and any pending state waits for the
        // next call.
        if (!hasImage() || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        Bitmap b = source.bitmap;
        if (pendingState != null) {
            scale = Math.max(minScale(), Math.min(pendingState.scale, Math.max(maxScale, minScale())));
            // Puts the state's image point at the view centre; fitBounds may shift it when that
            // would leave a gap at an edge.
            translate.set(getWidth() / 2f - pendingState.center.x * scale, getHeight() / 2f - pendingState.center.y * scale);
            pendingState = null;
        } else {
            scale = minScale();
            // In the 2160x1080 example at scale 0.5 this gives translate (0, 690), so the image is
            // centred vertically.
            translate.set((getWidth() - b.getWidth() * scale) / 2f, (getHeight() - b.getHeight() * scale) / 2f);
        }
        fitBounds();
        invalidate();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (!zoomEnabled || !hasImage() || scale == 0) {
            return;
        }
        float newScale = Math.max(minScale(), Math.min(scale * factor, Math.max(maxScale, minScale())));
        float f = newScale / scale;
        // Keeps the image point under the focus still. For example, with translate.x 0, scale 0.5,
        // factor 2 and focus x 540, f is 2 and translate.x becomes -540.
        translate.set(focusX - (focusX - translate.x) * f, focusY - (focusY - translate.y) * f);
        scale = newScale;
        fitBounds();
        invalidate();
    }

    /** An image wider (taller) than the view leaves no gap at its sides; a smaller one is centred. */
    private void fitBounds() {
        float w = source.bitmap.getWidth() * scale;
        float h = source.bitmap.getHeight() * scale;
        translate.x = w <= getWidth() ? (getWidth() - w) / 2f : Math.min(0, Math.max(getWidth() - w, translate.x));
        translate.y = h <= getHeight() ? (getHeight() - h) / 2f : Math.min(0, Math.max(getHeight() - h, translate.y));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scale == 0) {
            resetScale();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // The small margin stops a scale equal to the minimum, up to float rounding, from counting
        // as zoomed in.
        if (hasImage() && scale > 0 && scale > minScale() + 0.001f && getParent() != null) {
            // While zoomed in, a drag moves the image instead of the pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasImage() || scale == 0 || source.bitmap.isRecycled()) {
            return;
        }
        matrix.reset();
        // Post-concatenation scales first and then translates, so image point p lands at p * scale
        // + translate.
        matrix.postScale(scale, scale);
        matrix.postTranslate(translate.x, translate.y);
        canvas.drawBitmap(source.bitmap, matrix, paint);
    }
}
