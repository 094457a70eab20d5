/*
 * Shows a short-lived text tip in a given TextView. The view slides down from above by its own
 * height over 600 ms, reverses back up over another 600 ms, and then hides. The animation is built
 * on first use and reused, and a new tip is ignored while the view is not GONE, so tips never
 * overlap. The count overload builds its text from string resources, and reset hides the view and
 * drops any running animation.
 */
package com.calnetor.irr.gongyong.comm.view.tips;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;

public class ListRefreshTips {

    private static final long ANIMATION_TIME = 300;
    private TextView mTextView;
    private TranslateAnimation mTranslateAnimation;

    public ListRefreshTips(TextView textView) {
        mTextView = textView;
    }

    public void showTips(final String text) {
        if (mTranslateAnimation == null){
            // Measuring with unspecified specs gives a height before layout, and that height fixes
            // the slide distance for every later tip.
            mTextView.measure(0, 0);
            mTranslateAnimation = new TranslateAnimation(0, 0, -mTextView.getMeasuredHeight(), 0);
            mTranslateAnimation.setDuration(600);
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
                    // Clearing after hiding detaches the filled-after animation, which leaves the
                    // view ready for the next tip.
                    mTextView.setVisibility(View.GONE);
                    mTextView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // A tip that arrives while another is showing is dropped. Posting runs the text change and
        // start on the view's message queue.
        if (mTextView.getVisibility() == View.GONE) {
            mTextView.post(new Runnable() {
                @Override
                public void run() {
                    mTextView.setText(text);
                    mTextView.startAnimation(mTranslateAnimation);
                }
            });
        }

    }

    public void showTips(int count) {
        String text;
        // Zero uses the no-update text. Otherwise, for example, a count of 5 yields the updated
        // prefix, then 5, then the items suffix, joined with no added spaces.
        if (count == 0) {
            text = BaseApp.getInstance().getString(R.string.tips_of_no_update);
        } else {
            text = BaseApp.getInstance().getString(R.string.already_updated) + count +
                    BaseApp.getInstance().getString(R.string.items_of_news);
        }
        this.showTips(text);
    }

    public void reset(){
        mTextView.setVisibility(View.GONE);
        mTextView.clearAnimation();
    }
}
