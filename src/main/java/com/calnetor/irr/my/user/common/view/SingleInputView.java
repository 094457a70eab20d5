/*
 * Draws one cell of a code or password entry: an outline (box, circle or bottom line), an optional
 * blinking vertical cursor, and the entered character as a dot, an asterisk or plain text. Setters
 * only store values and never invalidate; callers then drive the cell with startInputState for an
 * empty focused cell with a blinking cursor. updateInputState shows a filled or empty cell without
 * a cursor. The blink runs on a Handler that both state methods and detachment clear. Color fields
 * hold color resource ids resolved with ContextCompat.getColor at draw time, so they must be set
 * to valid ids before the first draw.
 */
package com.calnetor.irr.my.user.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.sys.ScreenUtils;

/**
 * 单个字符输入
 */
public class SingleInputView extends View {
    private Context mContext;
    /**
     * Shared by all three draw steps, each of which sets its own color and style; settings one
     * step leaves behind, such as the round stroke cap or fake bold, carry into later draws.
     */
    private Paint mPaint;
    /**
     * Chooses between the input-state and no-input-state outline color.
     */
    private boolean isInputState = false;
    //发送状态，光标改变的handler
    private Handler mHandler;
    //是否画出输入提示线和文本
    private boolean isDrawText, mDrawRemindLineState;

    //盒子的颜色(非输入状态、输入状态、输入提示)
    private int mInputStateBoxColor, mNoInputStateBoxColor;
    /**
     * Resource ids for the entered character's color and the cursor's color.
     */
    private int mInputStateTextColor, mRemindLineColor;
    //外框的样式，方形、圆形或底部横线
    private int mBoxDrawType = 0;
    //内容样式，实心圆点、星星或原文
    private int mShowPassType = 0;
    //是否显示输入提示
    private boolean isShowRemindLine = true;
    /**
     * Default 40 dp size, used by onMeasure whenever the parent does not fix an exact size.
     */
    private int mWidth = ScreenUtils.dp2px(40);
    private int mheight = ScreenUtils.dp2px(40);
    /**
     * Used as the stroke thickness in pixels of the bottom line in outline type 2.
     */
    private int mBottomLineWidth = 40;
    //要显示的文本
    private String mPassText = "";

    //字符的大小
    private int mDrawTxtSize = 18;
    //圆或者方框的外框大小
    private int mDrawBoxLineSize = 4;
    public SingleInputView(Context context) {
        this(context, null);
    }

    public SingleInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The stroke width set here is overwritten on every draw by drawInputBox; CornerPathEffect
     * rounds path corners by a 1 px radius.
     */
    public SingleInputView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mDrawBoxLineSize);
        mPaint.setPathEffect(new CornerPathEffect(1f));
    }

    public void setmBoxDrawType(final int boxDrawType) {
        mBoxDrawType = boxDrawType;
    }

    public void setmShowPassType(final int showPassType) {
        mShowPassType = showPassType;
    }
    /** 设置停留在输入框输入时，横线的颜色 */
    public void setInputStateColor(final int inputStateColor) {
        mInputStateBoxColor = inputStateColor;
    }

    /** 离开输入框时，横线颜色 */
    public void setNoinputColor(final int noinputColor) {
        mNoInputStateBoxColor = noinputColor;
    }

    public void setInputState(final boolean isinputState) {
        isInputState = isinputState;
    }

    public void setRemindLineColor(final int remindLineColor) {
        mRemindLineColor = remindLineColor;
    }

    public void setInputStateTextColor(final int inputStateTextColor) {
        mInputStateTextColor = inputStateTextColor;
    }

    public void setmDrawTxtSize(final int drawTxtSize) {
        mDrawTxtSize = drawTxtSize;
    }

    public void setmIsShowRemindLine(final boolean isShowRemindLine) {
        this.isShowRemindLine = isShowRemindLine;
    }

    public void setmDrawBoxLineSize(final int drawBoxLineSize) {
        mDrawBoxLineSize = drawBoxLineSize;
    }

    /** 设置横线宽度 */
    public void setBottomLineWidth(@Px final int bottomLineWidth) {
        mBottomLineWidth = bottomLineWidth;
    }

    public void setmPassText(String mPassText) {
        this.mPassText = mPassText;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Its result is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMeasure = mWidth;
        int heightMeasure = mheight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the given size, AT_MOST caps the 40 dp default at the limit, and
        // UNSPECIFIED uses the default; for example wrap_content inside a 30 dp parent measures 30
        // dp.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(widthMeasure, widthSize);
            } else {
                widthSize = widthMeasure;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(heightMeasure, heightSize);
            } else {
                heightSize = heightMeasure;
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // 绘制整个输入框
        drawInputBox(canvas);
        //绘制输入提示线
        drawRemindLine(canvas);
        // 绘制文本或者图片
        drawInputTextOrPicture(canvas);
    }

    /**
     * 绘制输入的文本或者图片，主要是三种类型，小圆点、星星或者原文显示
     *
     * @param canvas
     */
    private void drawInputTextOrPicture(final Canvas canvas) {
        // isDrawText is true only after updateInputState(true), so a focused but empty cell shows
        // no character.
        if (isDrawText) {
            mPaint.setColor(ContextCompat.getColor(mContext, mInputStateTextColor));
            mPaint.setStyle(Paint.Style.FILL);
            switch (mShowPassType) {
                case 0:
                    // Type 0 draws a filled dot of radius 8 px at the centre.
                    canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, 8, mPaint);
                    break;
                case 1:
                    // Text size is half the width plus 10 px, e.g. 70 px in a 120 px cell;
                    // subtracting (descent+ascent)/2 from the middle centres the glyph vertically,
                    // then it moves down by a third of its measured width.
                    mPaint.setTextSize(getMeasuredWidth() / 2 + 10);
                    float text = mPaint.measureText("*");
                    float baseTextY = getMeasuredHeight() / 2 - (mPaint.descent() + mPaint.ascent()) / 2 + text / 3;
                    canvas.drawText("*", getMeasuredWidth() / 2 - text / 2, baseTextY, mPaint);
                    break;
                case 2:
                    // Type 2 draws mPassText bold at mDrawTxtSize pixels, centred horizontally and
                    // moved down by a fifth of its width; an empty string draws nothing visible.
                    mPaint.setTextSize(mDrawTxtSize);
                    mPaint.setFakeBoldText(true);
                    float textWidth = mPaint.measureText(mPassText);
                    float baseTextYY =
                            getMeasuredHeight() / 2 - (mPaint.descent() + mPaint.ascent()) / 2 + textWidth / 5;
                    float baseTextX = getMeasuredWidth() / 2 - textWidth / 2;
                    canvas.drawText(mPassText, baseTextX, baseTextYY, mPaint);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 绘制提醒输入光标线
     *
     * @param canvas
     */
    private void drawRemindLine(final Canvas canvas) {
        //系统绘制输入提示线
        if (mDrawRemindLineState && isShowRemindLine) {
            // 在view中心绘制一条竖直的光标线
            int dp = ScreenUtils.dp2px(18);
            if (dp < 0) {
                dp = getMeasuredWidth() / 2;
            }
            mPaint.setStrokeWidth(ScreenUtils.dp2px(2));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ContextCompat.getColor(mContext, mRemindLineColor));
            canvas.drawLine(getMeasuredWidth() / 2, getMeasuredHeight() / 2 - dp / 2, getMeasuredWidth() / 2,
                            getMeasuredHeight() / 2 + dp / 2, mPaint);
        }
    }

    /**
     * 绘制输入框
     *
     * @param canvas
     */
    private void drawInputBox(final Canvas canvas) {
        // Any mShowPassType other than 0 to 2 draws no character, while any mBoxDrawType other
        // than 1 or 2 falls back to the rectangle.
        if (isInputState) {
            mPaint.setColor(ContextCompat.getColor(mContext, mInputStateBoxColor));
        } else {
            mPaint.setColor(ContextCompat.getColor(mContext, mNoInputStateBoxColor));
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Must be reset on each draw because the cursor step leaves the paint at 2 dp and type 2
        // changes it again.
        mPaint.setStrokeWidth(mDrawBoxLineSize);
        switch (mBoxDrawType) {
            // A circle inscribed 5 px inside half the width, centred in the view.
            case 1:
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredWidth() / 2 - 5, mPaint);
                break;
            case 2:
                // The line lies on the bottom edge, inset 10 dp on each side; since a stroke
                // straddles its path, only the upper half of mBottomLineWidth falls inside the
                // view.
                mPaint.setStrokeWidth(mBottomLineWidth);
                int measuredWidth = getMeasuredWidth();
                final float horiMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                                                                   getResources().getDisplayMetrics());
                canvas.drawLine(horiMargin, getMeasuredHeight(), measuredWidth - horiMargin, getMeasuredHeight(),
                                mPaint);
                break;
            // A square-cornered outline over the full bounds; half of the stroke lies outside the
            // view and is clipped.
            case 0:
            default:
                RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
                canvas.drawRoundRect(rectF, 0, 0, mPaint);
                break;
        }
    }

    /**
     * Removes the pending blink so the self-reposting runnable stops once the view leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 通过性质，更新输入框
     *
     * @param isinputState true 代表是已经输入
     */
    public void updateInputState(final boolean isinputState) {
        // Stops any blink and hides the cursor; true shows the character in the input color, false
        // shows an empty cell in the no-input color.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (isinputState) {
            //说明在输入状态下
            isInputState = true;
            isDrawText = true;
        } else {
            isInputState = false;
            isDrawText = false;
        }
        mDrawRemindLineState = false;
        invalidate();
    }

    /**
     * 开始输入的逻辑
     */
    public void startInputState() {
        // Focused but empty: input-state outline, no character.
        isInputState = true;
        isDrawText = false;
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one, such as the UI thread.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Clearing first keeps repeated calls from stacking two blink runnables, which would
        // toggle the cursor twice per period.
        mHandler.removeCallbacksAndMessages(null);
        // With the cursor disabled, only the outline color changes.
        if (!isShowRemindLine) {
            invalidate();
            return;
        }
        // The first toggle runs at once and the runnable then reposts itself every 800 ms,
        // flipping the cursor on and off until removeCallbacksAndMessages clears it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDrawRemindLineState = !mDrawRemindLineState;
                invalidate();
                mHandler.postDelayed(this, 800);
            }
        });
    }
}
