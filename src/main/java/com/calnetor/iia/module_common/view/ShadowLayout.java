/*
 * A FrameLayout that paints a white rounded card with a soft drop shadow behind its children. The
 * constructor fixes a 6 dp shadow radius and an 8 dp corner radius. It also pads all four sides by
 * the shadow radius so the children sit on the card. onDraw draws the card with the single corner
 * radius, or, after setSpecialCorner, as a path with a radius for each corner.
 */
package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的容器：在内容四周留出阴影的位置，画一块带柔和阴影的白色圆角底。
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;
    /** 各角半径（左上、右上、右下、左下）；未设置时四角都是 mCornerRadius */
    private float[] mCorners;
    private final Path mPath = new Path();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = 6 * density;
        mCornerRadius = 8 * density;
        mPaint.setColor(Color.WHITE);
        // A translucent black shadow shifted 1 dp downward.
        mPaint.setShadowLayer(mShadowRadius, 0, density, 0x22000000);
        // Shadow layers on shapes need software rendering on older Android versions; without this
        // layer the shadow may not show.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default, and this turns it back on.
        setWillNotDraw(false);
        int pad = (int) mShadowRadius;
        // This runs after super, so it replaces any padding from layout attributes: at density 2
        // each side gets 12 px.
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by the shadow radius on every side, leaving room for the blur.
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        if (mCorners == null) {
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        } else {
            mPath.reset();
            mPath.addRoundRect(mRect, mCorners, Path.Direction.CW);
            canvas.drawPath(mPath, mPaint);
        }
        super.onDraw(canvas);
    }

    /** 四角各自的半径（像素）：左上、右上、左下、右下 */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        // The parameters come as left-top, right-top, left-bottom, right-bottom, but the array
        // follows Path's clockwise order, so leftBottom goes last. Values are pixels, with equal x
        // and y radii per corner.
        mCorners = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        invalidate();
    }
}
