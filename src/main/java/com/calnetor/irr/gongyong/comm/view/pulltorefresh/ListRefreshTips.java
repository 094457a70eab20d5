/*
 * Shows a short message by sliding a TextView down from above its own height, then back up, and
 * finally hides it. The animation is built once on the first call and reused afterwards. A new
 * message only starts while the view is GONE, so a message that arrives during a running animation
 * is dropped. reset hides the view and stops any animation.
 */
package com.calnetor.irr.gongyong.comm.view.pulltorefresh;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;

public class ListRefreshTips {

    private static final long ANIMATION_TIME = 300;
    private final TextView mTextView;
    private TranslateAnimation mTranslateAnimation;

    public ListRefreshTips(TextView textView) {
        mTextView = textView;
    }

    public void showTips(String tips) {
        if (mTranslateAnimation == null) {
            // Measuring with unspecified sizes gives the view a height before layout. That height
            // is captured only on the first call, so later height changes do not affect the slide
            // distance.
            mTextView.measure(0, 0);
            mTranslateAnimation = new TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, -mTextView.getMeasuredHeight(),
                    TranslateAnimation.ABSOLUTE, 0.0f);
            // Each pass lasts 600 ms, and one reversed repeat follows, so a tip slides in over 600
            // ms and back out over 600 ms, 1200 ms in all.
            mTranslateAnimation.setDuration(ANIMATION_TIME * 2);
            mTranslateAnimation.setRepeatMode(Animation.REVERSE);
            mTranslateAnimation.setRepeatCount(1);
            mTranslateAnimation.setFillAfter(true);
            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the view and clearing the animation at the end puts it back to GONE,
                    // which is the state the check below needs to allow the next tip.
                    mTextView.setVisibility(View.GONE);
                    mTextView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (mTextView.getVisibility() == View.GONE) {
            // Setting the text and starting the animation are posted to the view's queue, so they
            // run after any pending layout.
            mTextView.post(() -> {
                mTextView.setText(tips);
                mTextView.startAnimation(mTranslateAnimation);
            });
        }
    }

    public void showTips(int num) {
        String tips;
        // A count of 0 gives the no-update message. Any other count, for example 5, is placed
        // between the two string resources, as in prefix + "5" + suffix.
        if (num == 0) {
            tips = Utils.getContext().getString(R.string.tips_of_no_update);
        } else {
            tips = Utils.getContext().getString(R.string.already_updated) + num + Utils.getContext().getString(R.string.items_of_news);
        }
        showTips(tips);
    }

    /**
     * Use this to hide a tip immediately, for example when the screen is left, without waiting for
     * the animation to finish.
     */
    public void reset() {
        mTextView.setVisibility(View.GONE);
        mTextView.clearAnimation();
    }
}
