/*
 * A custom view that draws a blue rounded rectangle with a blue glow and a short text label. Every
 * constructor switches to a software layer and configures the shared paint in the same way. onDraw
 * uses that paint for both the rectangle and the text at fixed pixel positions.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class TestView extends View {

    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TestView(Context context) {
        super(context);
        // On older Android versions, hardware acceleration does not draw a paint's shadow layer on
        // shapes, so the software layer keeps the glow visible.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setShadowLayer(30.0f, 0.0f, 0.0f, Color.BLUE);
        mPaint.setColor(Color.BLUE);
    }

    public TestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setShadowLayer(30.0f, 0.0f, 0.0f, Color.BLUE);
        mPaint.setColor(Color.BLUE);
    }

    public TestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setShadowLayer(30.0f, 0.0f, 0.0f, Color.BLUE);
        mPaint.setColor(Color.BLUE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left 200, top 200, right 600 and bottom 400 give a 400 by 200 pixel box with 30-pixel
        // corner radii.
        RectF rect = new RectF(200,200,600,400);
        canvas.drawRoundRect(rect,30.0f,30.0f,mPaint);

        // The baseline is at y 200, the rectangle's top edge, so the text starting at x 500 sits
        // above the box and carries the same glow.
        canvas.drawText("阿明",500,200,mPaint);
    }
}
