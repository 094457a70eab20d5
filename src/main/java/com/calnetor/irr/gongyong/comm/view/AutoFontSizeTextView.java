/*
 * Shrinks the font so the text fits on one line of the view's width, but only after
 * setAutoFitTextSize(true). The size captured at construction is the starting point; refitText
 * measures with a private Paint copy, steps the size down and applies the result through
 * setTextSize. It runs from onTextChanged and from width changes in onSizeChanged; with auto-fit
 * off the view behaves as an ordinary text view.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnetor.common_utils.sys.ScreenUtils;

/**
 * 自动修改字体大小，使其在tv的单行内显示
 */
@Deprecated
public class AutoFontSizeTextView extends AppCompatTextView {
    /**
     * Separate Paint so trial sizes do not alter the paint the view draws with.
     */
    private Paint mPaint_;
    /**
     * Text size in pixels at construction; every refit starts from here rather than from the
     * current, already reduced size.
     */
    private float mMaxFontSize_;
    private boolean mIsAutoFitTextSize_ = false;
    private final boolean mIsLineMearsureHeight_ = false;

    public AutoFontSizeTextView(Context context) {
        super(context);
        initialise();
    }

    public AutoFontSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    public AutoFontSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise();
    }

    public void setAutoFitTextSize(boolean isAutoFitTextSize) {
        mIsAutoFitTextSize_ = isAutoFitTextSize;
    }

    private void initialise() {
        mPaint_ = new Paint();
        // Copies the view's paint so typeface and other settings match what is actually drawn.
        mPaint_.set(this.getPaint());

        mMaxFontSize_ = getTextSize();
    }

    /**
     * 以初始字体大小mMaxFontSize_为起点（getTextSize()在setTextSize后会变化），
     * 每次缩小1px，最多缩小10次，直到文本宽度不超过可用宽度。
     *
     * @param text
     * @param textWidth
     */
    private void refitText(String text, int textWidth) {
        if (textWidth <= 0) {
            return;
        }
        // Padding is subtracted because the text only occupies the inner width.
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        float size_to_fit = mMaxFontSize_;
        mPaint_.setTextSize(size_to_fit);

        int safeLoop = 0;
        // Measured width is truncated to int before comparing; e.g. starting at 40px the loop can
        // end no lower than 30px.
        while ((int) mPaint_.measureText(text) > targetWidth || (mIsLineMearsureHeight_ && getMaxLineHeight(text) > getHeight())) {
            safeLoop++;
            size_to_fit -= 1;
            mPaint_.setTextSize(size_to_fit);
            // Stops after 10 steps even if the text is still too wide, so the result is never
            // below mMaxFontSize_ minus 10.
            if (safeLoop >= 10) {
                break;
            }
        }
        if (size_to_fit > 0) {
            // The pixel size is converted with ScreenUtils.px2sp and then reduced by one more
            // before being applied.
            setTextSize(ScreenUtils.px2sp(size_to_fit) - 1);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
                                 final int after) {
        super.onTextChanged(text, start, before, after);
        if (mIsAutoFitTextSize_) {
            // Uses the current width; before layout this is 0 and refitText returns at once.
            refitText(text.toString(), this.getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With auto-fit on, super.onSizeChanged is not called, and a refit happens only when the
        // width changes; height changes alone do nothing.
        if (mIsAutoFitTextSize_) {
            if (w != oldw) {
                refitText(this.getText().toString(), w);
            }
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 获取当高度可以不够的时候，预测的最大高度
     *
     * @param text
     * @return
     */
    private float getMaxLineHeight(final String text) {
        // Line count is estimated against the screen width minus 15dp on each side, not the view's
        // width, then capped at getMaxLines; height is lines times (descent − ascent) of the
        // view's paint.
        float width = Resources.getSystem().getDisplayMetrics().widthPixels - ScreenUtils.dp2px(15) - ScreenUtils.dp2px(15);
        int lineCounts = (int) Math.ceil(getPaint().measureText(text) / width); // 预估最大的行数
        int realCounts = lineCounts > getMaxLines() ? getMaxLines() : lineCounts;

        return realCounts * (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
    }
}
