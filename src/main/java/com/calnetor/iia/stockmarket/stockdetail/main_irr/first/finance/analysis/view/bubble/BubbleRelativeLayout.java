/*
 * Draws a speech-bubble background behind its children. A rounded box fills the view except for a
 * strip mLeg wide on the leg's side, and a triangular leg in that strip has its tip on the view's
 * edge. setBubbleParams chooses the side and the position along it, and pads the content clear of
 * the corners and the leg. onDraw clamps that position and then draws both shapes with one paint.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

/**
 * The bubble behind {@link BubblePopupWindow}'s content: a rounded box in the given colour with a
 * leg (a small triangle) on one side, legOffset pixels along that side, pointing at the anchor.
 * The content is padded clear of the leg.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    /** The side of the bubble that the leg is on. */
    public enum BubbleLegOrientation {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mBox = new RectF();
    private final float mLeg;
    private final float mCorner;
    private BubbleLegOrientation mOrientation = BubbleLegOrientation.LEFT;
    private float mLegOffset;

    public BubbleRelativeLayout(Context context, @ColorInt int bgColor) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Leg and corner sizes are in dp scaled by density; at density 2 the leg is 16 px and the
        // corner radius 8 px.
        mLeg = 8 * density;
        mCorner = 4 * density;
        mPaint.setColor(bgColor);
        // A ViewGroup skips onDraw unless this flag is cleared, so without it the bubble would not
        // be drawn.
        setWillNotDraw(false);
        setBubbleParams(BubbleLegOrientation.LEFT, 0);
    }

    public void setBubbleParams(BubbleLegOrientation orientation, float legOffset) {
        mOrientation = orientation;
        mLegOffset = legOffset;
        // Padding is truncated to whole pixels. At density 2.625 the 10.5 px corner pads 10 px on
        // every side, and a RIGHT leg adds 21 px on the right only.
        int leg = (int) mLeg;
        int pad = (int) mCorner;
        setPadding(pad + (orientation == BubbleLegOrientation.LEFT ? leg : 0),
                pad + (orientation == BubbleLegOrientation.TOP ? leg : 0),
                pad + (orientation == BubbleLegOrientation.RIGHT ? leg : 0),
                pad + (orientation == BubbleLegOrientation.BOTTOM ? leg : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mBox.set(mOrientation == BubbleLegOrientation.LEFT ? mLeg : 0,
                mOrientation == BubbleLegOrientation.TOP ? mLeg : 0,
                w - (mOrientation == BubbleLegOrientation.RIGHT ? mLeg : 0),
                h - (mOrientation == BubbleLegOrientation.BOTTOM ? mLeg : 0));
        canvas.drawRoundRect(mBox, mCorner, mCorner, mPaint);

        boolean across = mOrientation == BubbleLegOrientation.TOP || mOrientation == BubbleLegOrientation.BOTTOM;
        // The leg stays on the straight part of its side.
        float min = mCorner + mLeg;
        float max = (across ? w : h) - mCorner - mLeg;
        // For example, a 100 px wide TOP bubble at density 2 allows positions 24 to 76: an offset
        // of 10 draws at 24, and 90 draws at 76. A 40 px wide bubble has a max of 16, below the
        // min of 24, so the leg is centred at 20.
        float at = max < min ? (across ? w : h) / 2 : Math.max(min, Math.min(max, mLegOffset));
        mPath.reset();
        switch (mOrientation) {
            case TOP:
                // The leg's base is twice mLeg long, centred on at and lying on the box's edge;
                // its tip sits on the view's edge, mLeg further out.
                mPath.moveTo(at - mLeg, mBox.top);
                mPath.lineTo(at, 0);
                mPath.lineTo(at + mLeg, mBox.top);
                break;
            case BOTTOM:
                mPath.moveTo(at - mLeg, mBox.bottom);
                mPath.lineTo(at, h);
                mPath.lineTo(at + mLeg, mBox.bottom);
                break;
            case RIGHT:
                mPath.moveTo(mBox.right, at - mLeg);
                mPath.lineTo(w, at);
                mPath.lineTo(mBox.right, at + mLeg);
                break;
            default:
                mPath.moveTo(mBox.left, at - mLeg);
                mPath.lineTo(0, at);
                mPath.lineTo(mBox.left, at + mLeg);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
