package com.calnetor.iia.module_common.guide.hole;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 镂空遮罩：铺满整个页面的半透明底色，只在 holeView 所在位置留出空洞。
 */
public class HoleView extends FrameLayout {

    private final int mBgColor;
    private final View mHoleView;
    private final Path mPath = new Path();
    private final RectF mHoleRect = new RectF();

    public HoleView(Context context, int bgColor, View holeView) {
        super(context);
        mBgColor = bgColor;
        mHoleView = holeView;
        setWillNotDraw(false);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 空洞在本控件中的位置；没有 holeView 时为空 */
    public RectF getHoleRect() {
        mHoleRect.setEmpty();
        if (mHoleView != null) {
            int[] hole = new int[2];
            int[] self = new int[2];
            mHoleView.getLocationInWindow(hole);
            getLocationInWindow(self);
            float left = hole[0] - self[0];
            float top = hole[1] - self[1];
            mHoleRect.set(left, top, left + mHoleView.getWidth(), top + mHoleView.getHeight());
        }
        return mHoleRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF hole = getHoleRect();
        if (!hole.isEmpty()) {
            mPath.addRect(hole, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mPath);
        canvas.drawColor(mBgColor);
        canvas.restore();
        super.onDraw(canvas);
    }
}
