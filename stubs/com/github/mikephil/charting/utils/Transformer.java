/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/**
 * Turns values into pixels and back. A value goes through three steps: the value matrix maps
 * the axis ranges onto the content size (y upwards), the touch matrix applies zoom and pan, and
 * the offset matrix moves the result to the content area's top left corner.
 */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private final Matrix mMatrixValueToPx = new Matrix();
    private final Matrix mMatrixOffset = new Matrix();
    private final Matrix mAll = new Matrix();
    private final Matrix mInverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Maps x from xMin over deltaX onto the content width and y from yMin over deltaY onto its height. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX)) scaleX = 1f;
        if (Float.isInfinite(scaleY) || Float.isNaN(scaleY)) scaleY = 1f;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xMin, -yMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(0f, mViewPortHandler.contentHeight());
    }

    public void prepareMatrixOffset() {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
    }

    private Matrix all() {
        mAll.set(mMatrixValueToPx);
        mAll.postConcat(mViewPortHandler.getMatrixTouch());
        mAll.postConcat(mMatrixOffset);
        return mAll;
    }

    /** Transforms x,y value pairs in place into pixels. */
    public void pointValuesToPixel(float[] pts) {
        all().mapPoints(pts);
    }

    /** Transforms x,y pixel pairs in place into values. */
    public void pixelsToValue(float[] pixels) {
        all().invert(mInverse);
        mInverse.mapPoints(pixels);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return new MPPointD(pts[0], pts[1]);
    }
}
