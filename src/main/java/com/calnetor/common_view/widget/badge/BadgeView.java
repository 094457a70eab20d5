/*
 * Draws the badge through a Drawable added to the target view's overlay, so the mark sits over the
 * target without changing its layout. bindTarget first takes the badge off any earlier target.
 * setBadgeText adds the drawable once and redraws, while the padding and shadow setters only
 * redraw. mShown records whether the drawable is in the overlay, which keeps show from adding it
 * twice and hide from removing what is not there.
 */
package com.calnetor.common_view.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The Badge drawn over its target view (in the target's overlay), so the target's layout is not
 * touched.
 */
public class BadgeView implements Badge {

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTarget;
    private String mText = "";
    private float mPadding;
    private boolean mShown;

    private final Drawable mDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn before bindTarget.
            if (mTarget == null) {
                return;
            }
            float right = mTarget.getWidth();
            if (mText.isEmpty()) {
                // A dot of radius 4dp that touches the top and right edges.
                float r = 4 * mDensity;
                canvas.drawCircle(right - r, r, r, mPaint);
            } else {
                // The bubble is the text height plus padding above and below, and at least as wide
                // as it is high, so one short digit gives a circle. At density 2 the text size is
                // 20px and the padding 4px, so h is 28, and w is 28 unless the text is wider than
                // 20px.
                float h = mTextPaint.getTextSize() + 2 * mPadding;
                float w = Math.max(h, mTextPaint.measureText(mText) + 2 * mPadding);
                canvas.drawRoundRect(right - w, 0, right, h, h / 2, h / 2, mPaint);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // The text is centred on the bubble's middle. Shifting the baseline by half of
                // ascent plus descent centres the glyphs vertically at h / 2.
                canvas.drawText(mText, right - w / 2, h / 2 - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter reach only the background paint, not the text.
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public BadgeView(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.rgb(0xF0, 0x3E, 0x3E));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPadding = 2 * mDensity;
    }

    @Override
    public Badge bindTarget(View target) {
        // Takes the drawable off the old target's overlay before switching, since hide only acts
        // on mTarget.
        hide(false);
        mTarget = target;
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        mText = text == null ? "" : text;
        show();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? padding * mDensity : padding;
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            mPaint.setShadowLayer(mDensity, 0, mDensity, Color.argb(0x40, 0, 0, 0));
        } else {
            mPaint.clearShadowLayer();
        }
        refresh();
        return this;
    }

    private void show() {
        if (mTarget != null && !mShown) {
            // The target may not be laid out yet, so the bounds are at least 1x1. They follow the
            // target's size only when refresh runs again.
            mDrawable.setBounds(0, 0, Math.max(mTarget.getWidth(), 1), Math.max(mTarget.getHeight(), 1));
            mTarget.getOverlay().add(mDrawable);
            mShown = true;
        }
        refresh();
    }

    private void refresh() {
        if (mTarget != null && mShown) {
            mDrawable.setBounds(0, 0, Math.max(mTarget.getWidth(), 1), Math.max(mTarget.getHeight(), 1));
            mTarget.invalidate();
        }
    }

    @Override
    public void hide(boolean animate) {
        if (mTarget != null && mShown) {
            mTarget.getOverlay().remove(mDrawable);
            mShown = false;
        }
    }
}
