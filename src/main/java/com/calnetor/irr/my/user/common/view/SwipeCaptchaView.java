/*
 * Slider captcha widget: it inflates a layout with a background image, a piece image, a refresh
 * button and a SwipeSeekBar ranging 0 to 100. Dragging moves the piece horizontally in proportion
 * to progress across the background's free width. Releasing disables the bar and reports the
 * position as a percent of the background width to the progress listener, or resets after 300 ms
 * when none is set. The refresh button and resetSwipeView put the piece, bar status and progress
 * back at the start. Callers load both images through the two getters.
 */
package com.calnetor.irr.my.user.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.calnetor.irr.my.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 滑块验证View
 */
public class SwipeCaptchaView extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /** 默认重置滑块的延迟时间 */
    public static final int DEFAULT_REFRESH_DELAY = 300;

    private ImageView mIvCaptcha;
    private ImageView mIvRefresh;
    private ImageView mIvConvert;
    private SwipeSeekBar mSeekBar;

    private OnProgressListener mOnProgressListener;
    private OnClickListener mOnRefreshClickListener;

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_view_swipe_captcha, this);

        mIvCaptcha = findViewById(R.id.iv_captcha);
        mIvRefresh = findViewById(R.id.iv_refresh);
        mIvConvert = findViewById(R.id.iv_convert);
        mSeekBar = findViewById(R.id.seek_bar);

        // With a maximum of 100, progress reads directly as a percent of the drag range.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangedListener(this);
        mIvRefresh.setOnClickListener(this);
    }

    public ImageView getCaptchaView() {
        return mIvCaptcha;
    }

    public ImageView getSmallCaptchaView() {
        return mIvConvert;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // For example progress 50, a 300 px background and a 60 px piece give 0.5 × 240 = 120 px;
        // at 100 the piece's right edge meets the background's right edge.
        final float progressCoefficient = progress / 100.0F;
        float multiply = progressCoefficient * (mIvCaptcha.getMeasuredWidth() - mIvConvert.getMeasuredWidth());
        int moveX = (int) multiply;
        mIvConvert.setTranslationX(moveX);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(final SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        // The bar stays disabled until resetSwipeView, so one release produces one result.
        mSeekBar.setEnabled(false);
        if (mOnProgressListener != null) {
            int sbProgress = mSeekBar.getProgress();
            float captchaWidth = mIvCaptcha.getMeasuredWidth();
            float zoomCoefficient = 100;
            // The shift is divided by the full background width, not the free width: progress 50
            // with 300 px and 60 px gives 120 / 300 = 0.4, reported as 40, and the maximum in that
            // case is 80; the int cast truncates.
            float convertOffsetWidth = ((sbProgress / zoomCoefficient) * (captchaWidth - mIvConvert
                    .getMeasuredWidth())) / captchaWidth;
            int percent = (int) (zoomCoefficient * convertOffsetWidth);
            mOnProgressListener.onProgress(percent);
        } else {
            // Without a listener the piece slides back after DEFAULT_REFRESH_DELAY milliseconds.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetSwipeView();
                }
            }, DEFAULT_REFRESH_DELAY);
        }
    }

    /**
     * Setting progress to 0 also fires onProgressChanged, which sets the translation to 0 as well.
     */
    public void resetSwipeView() {
        mIvConvert.setTranslationX(0);
        mSeekBar.setBarStatus(SwipeSeekBar.EBarStatus.NORMAL);
        mSeekBar.setEnabled(true);
        mSeekBar.setProgress(0);
        mSeekBar.setThumbOffset(0);
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // The refresh listener runs before the reset.
        if (mOnRefreshClickListener != null) {
            mOnRefreshClickListener.onClick(v);
        }
        resetSwipeView();
    }

    public void setSwipeStatus(SwipeSeekBar.EBarStatus status) {
        mSeekBar.setBarStatus(status);
    }

    public SwipeSeekBar.EBarStatus getSwipeStatus() {
        return mSeekBar.getBarStatus();
    }

    public void setOnRefreshClickListener(final OnClickListener listener) {
        mOnRefreshClickListener = listener;
    }

    public void setOnProgressListener(final OnProgressListener listener) {
        mOnProgressListener = listener;
    }

    /**
     * Receives the truncated percent computed in onStopTrackingTouch.
     */
    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
