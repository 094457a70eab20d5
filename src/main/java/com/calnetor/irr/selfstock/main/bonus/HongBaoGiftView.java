/*
 * Shows a gift badge whose three star images pulse in size, and which can slide partly off to the
 * right to minimize. setHongbaoStatus is the entry point. Show and hide both first slide the view
 * back to its resting position, then change visibility and start or stop the star pulse. Minimize
 * stops the pulse and slides the view out. One star animator is created lazily and shared by the
 * status, minimize and window attach/detach paths. onDetachedFromWindow records whether it was
 * running, so onAttachedToWindow can restart it.
 */
package com.calnetor.irr.selfstock.main.bonus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.calnetor.irr.selfstock.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 自选.. 餐包活动 金色礼包控件
 */
public class HongBaoGiftView extends FrameLayout {
    /**
     * Display states requested through setHongbaoStatus; a null status is ignored there.
     */
    public enum ShowStatus {
        eShowIt,
        eMinimizeIt,
        eHideIt
    }

    private View mRootView;
    /**
     * Created on the first startStarAnim call and reused afterwards; null means the pulse has
     * never run.
     */
    private ValueAnimator mStarAnimator;
    /**
     * Set on detach when the star pulse was running, and cleared again when the next attach
     * restarts it.
     */
    private boolean mResumeStarAnim;
    private ImageView mIvStar01, mIvStar02, mIvStar03;

    public HongBaoGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HongBaoGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HongBaoGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        // Inflates into this FrameLayout with attachToRoot true, so mRootView is this view itself
        // and translating it moves the whole badge.
        mRootView = LayoutInflater.from(context).inflate(R.layout.selfstock_main_blance_gift,
                this, true);
        mIvStar01 = mRootView.findViewById(R.id.iv_star_1);
        mIvStar02 = mRootView.findViewById(R.id.iv_star_2);
        mIvStar03 = mRootView.findViewById(R.id.iv_star_3);
    }

    public void setHongbaoStatus(ShowStatus status) {
        if (status != null) {
            switch (status) {
                case eShowIt: {
                    // Slides back from any minimized offset; the restore animation's end callback
                    // restarts the star pulse as well.
                    setHongbaoMinimize(false);

                    setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(this, VISIBLE);
                    startStarAnim();
                    break;
                }
                case eHideIt: {
                    setHongbaoMinimize(false);

                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);
                    stopAnim();
                    break;
                }
                case eMinimizeIt: {
                    // The pulse is cancelled before sliding out, and it restarts only when a later
                    // restore animation ends at offset 0.
                    stopAnim();
                    setHongbaoMinimize(true);
                    break;
                }
            }
        }
    }

    private void startStarAnim() {
        if (mStarAnimator == null) {
            // Scale runs 1.0 → 0.5 → 1.0 → 1.2 over 1500 ms; REVERSE then plays it back 1.2 → 1.0
            // → 0.5 → 1.0, repeating until cancel.
            mStarAnimator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f, 1.2f);
            mStarAnimator.setDuration(1500);
            mStarAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mStarAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mStarAnimator.addUpdateListener(animation -> {
                float animValue = (float) animation.getAnimatedValue();
                mIvStar01.setScaleX(animValue);
                mIvStar01.setScaleY(animValue);

                mIvStar02.setScaleX(animValue);
                mIvStar02.setScaleY(animValue);

                mIvStar03.setScaleX(animValue);
                mIvStar03.setScaleY(animValue);
            });
        }

        // Calling start on an animator that is already running restarts it from the beginning, so
        // repeated show calls only reset the pulse.
        mStarAnimator.start();
    }

    private void stopAnim() {
        if (mStarAnimator != null) {
            mStarAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeStarAnim) {
            mResumeStarAnim = false;
            startStarAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before stopAnim, because cancel leaves isStarted false and the resume flag
        // would then always be false.
        mResumeStarAnim = mStarAnimator != null && mStarAnimator.isStarted();
        stopAnim();
        super.onDetachedFromWindow();
    }

    public void setHongbaoMinimize(boolean minimize) {
        // Fraction of the measured width to shift right when minimized; for example, a 200 px wide
        // badge ends at translationX 120.
        final float targetValue = 0.6f;

        // A new animator is built on every call, and an earlier slide still running is not
        // cancelled.
        ValueAnimator imgAnim;
        if (minimize) {
            imgAnim = ValueAnimator.ofFloat(0, targetValue);
        } else {
            imgAnim = ValueAnimator.ofFloat(targetValue, 0);
        }
        imgAnim.setDuration(1000);
        imgAnim.addUpdateListener(animation -> {
            float animValue = (float) animation.getAnimatedValue();
            // The width is read on each frame, so a view not yet measured (width 0) does not move.
            float translateX = mRootView.getMeasuredWidth() * animValue;
            mRootView.setTranslationX(translateX);
        });
        imgAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The root view is disabled for the length of the slide and re-enabled in
                // onAnimationEnd, so it takes no clicks on itself mid-slide.
                mRootView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The final animated value shows the direction: 0 means a restore slide finished,
                // and 0.6 means a minimize finished.
                float animValue = (float) ((ValueAnimator) animation).getAnimatedValue();
                if (animValue == 0.0f) {
                    startStarAnim();
                }
                mRootView.setEnabled(true);
            }
        });
        imgAnim.start();
    }
}
