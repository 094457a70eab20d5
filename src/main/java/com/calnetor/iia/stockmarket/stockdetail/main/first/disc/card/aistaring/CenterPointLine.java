/*
 * Draws a filled dot at the view's centre with optional vertical segments above and below it.
 * Colours, line thickness, default line length and dot radius come from XML attributes, and
 * showType is a bit mask of SHOW_TOP and SHOW_BOTTOM that picks which segments appear. onMeasure
 * sizes the view from those attributes when not given an exact size, while onDraw stretches the
 * segments to fill the height actually granted. setPointColor and setShowType only store values,
 * so callers must invalidate afterwards to see the change.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.aistaring;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.calnetor.iia.stockmarket.R;

public class CenterPointLine extends View {
    private int mLineColor;
    private int mPointColor;
    private float mLineSize;
    private float mLineLength;
    private float mRadius;
    private Paint mPaint;
    public static final int SHOW_TOP = 0x1;
    public static final int SHOW_BOTTOM = 0x2;
    /**
     * Both bits set is the default; e.g. SHOW_TOP_BOTTOM & SHOW_TOP is 1 and SHOW_TOP_BOTTOM &
     * SHOW_BOTTOM is 2, so onDraw draws both segments.
     */
    public static final int SHOW_TOP_BOTTOM = SHOW_TOP | SHOW_BOTTOM;
    private int showType = SHOW_TOP_BOTTOM;

    public CenterPointLine(Context context) {
        this(context, null);
    }

    public CenterPointLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterPointLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mPaint must exist before onDraw; init and initAttrs set separate fields, so their
        // relative order does not matter.
        init();
        initAttrs(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CenterPointLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CenterPointLine);
        // Fallbacks apply when an attribute is missing; the dimension fallbacks 1, 30 and 4 are
        // raw pixels, not dp.
        mLineColor = array.getColor(R.styleable.CenterPointLine_line_color, ContextCompat.getColor(context, R.color.color_B3));
        mPointColor = array.getColor(R.styleable.CenterPointLine_point_color, ContextCompat.getColor(context, R.color.color_B14));
        mLineSize = array.getDimension(R.styleable.CenterPointLine_line_size, 1);
        mLineLength = array.getDimension(R.styleable.CenterPointLine_line_length, 30);
        mRadius = array.getDimension(R.styleable.CenterPointLine_point_radius, 4);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        setMeasuredDimension(getSize(widthSize, widthMode, true), getSize(heightSize, heightMode, false));
    }

    /**
     * EXACTLY uses the given size; otherwise width wraps the dot plus horizontal padding and
     * height fits the dot plus one segment above and one below. E.g. radius 4, line length 30, no
     * padding: width 8, height 30 * 2 + 8 = 68.
     */
    private int getSize(int size, int mode, boolean isWidth) {
        int result = 0;
        if (isWidth) {
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    result = size;
                    break;
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                    result = (int) (getPaddingLeft() + mRadius * 2 + getPaddingRight());
                    break;
                default:
                    break;
            }
        } else {
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    result = size;
                    break;
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                    result = (int) (getPaddingTop() + mLineLength * 2 + mRadius * 2 + getPaddingBottom());
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Recomputed from the real height so dot and both segments fill the padded space; e.g.
        // height 68, no padding, radius 4 gives (68 - 8) / 2 = 30.
        mLineLength = (height - getPaddingTop() - getPaddingBottom() - mRadius * 2) / 2;
        // Stroke width does not affect the filled circle; it matters only for the lines, which
        // switch to mLineSize below.
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mPointColor);
        canvas.drawCircle(centerX, centerY, mRadius, mPaint);
        mPaint.setStrokeWidth(mLineSize);
        mPaint.setColor(mLineColor);
        if ((showType & SHOW_TOP) != 0){
            // Each segment starts at the dot's edge rather than its centre, so the line never
            // covers the dot.
            canvas.drawLine(centerX, (centerY - mRadius), centerX, (centerY - mRadius - mLineLength), mPaint);
        }
        if ((showType & SHOW_BOTTOM) != 0){
            canvas.drawLine(centerX, (centerY + mRadius), centerX, (centerY + mRadius + mLineLength), mPaint);
        }
    }

    /**
     * Stores the colour only; the view keeps its old look until invalidate is called.
     */
    public void setPointColor(int color) {
        mPointColor = color;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
