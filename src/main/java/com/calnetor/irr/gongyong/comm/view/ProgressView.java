/*
 * A loading overlay with a spinner, an optional message and an optional background. It works in
 * one of two ways. setLoadingVisible toggles this view's own visibility where it already sits in a
 * layout. show and hide add it to and remove it from the Activity content root. Both ways share
 * the isShowing flag, so each call is skipped when the flag already matches its request.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.irr.gongyong.R;

public class ProgressView extends RelativeLayout {

    private ViewGroup rootView;
    private RelativeLayout mPopup;
    private ProgressBar mProgressBar;
    private TextView mMsg;
    /**
     * msg and resId are read on each show, so changes take effect the next time the overlay
     * appears.
     */
    private String msg = "";
    private Integer resId = null;

    private boolean isShowing = false;
    private Context context;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void setBackgroundResId(Integer resId) {
        this.resId = resId;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.progress_view, this, true);

        mMsg = findViewById(R.id.msg);
        mPopup = findViewById(R.id.popup);
        mProgressBar = findViewById(R.id.progress);
        // rootView is set only for an Activity context. show and hide use it without checks.
        if (context instanceof Activity) {
            rootView = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    /**
     * Any value other than VISIBLE hides the overlay, INVISIBLE included.
     */
    public void setLoadingVisible(int visibility) {
        if(visibility == View.VISIBLE) {
            if(!isShowing) {
                if (TextUtils.isEmpty(msg)) {
                    mMsg.setVisibility(View.GONE);
                } else {
                    mMsg.setVisibility(View.VISIBLE);
                    mMsg.setText(msg);
                }

                if (resId != null)
                    mPopup.setBackgroundResource(resId);

                mProgressBar.setVisibility(View.VISIBLE);
                this.setVisibility(VISIBLE);
                isShowing = true;
            }
        } else {
            if(isShowing) {
                mProgressBar.setVisibility(View.GONE);
                this.setVisibility(GONE);
                isShowing = false;
            }
        }
    }

    public void show() {
        if(!isShowing) {
            if (TextUtils.isEmpty(msg)) {
                mMsg.setVisibility(View.GONE);
            } else {
                mMsg.setVisibility(View.VISIBLE);
                mMsg.setText(msg);
            }
            mProgressBar.setVisibility(View.VISIBLE);
            if (resId != null) {
                mPopup.setBackgroundResource(resId);
            }
            DYLog.INSTANCE.e("show " + context.getClass().getSimpleName());
            // The isShowing guard keeps repeated show calls from adding the view to the root a
            // second time.
            rootView.addView(this);
            isShowing = true;
        }
    }

    public void hide() {
        if(isShowing) {
            DYLog.INSTANCE.e("hide " + context.getClass().getSimpleName());
            mProgressBar.setVisibility(View.GONE);
            rootView.removeView(this);
            isShowing = false;
        }
    }

    public static class Builder {
        private Context context;
        private String msg;
        private Integer resId = null;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage (String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setBackground (Integer resId) {
            this.resId = resId;
            return this;
        }

        /**
         * The builder uses the one-argument constructor, so the Activity check in initView sees
         * the builder's context. A null message counts as empty and hides the text.
         */
        public ProgressView build() {
            ProgressView progressView = new ProgressView(context);
            progressView.context = context;
            progressView.msg = this.msg;
            progressView.resId = this.resId;
            return progressView;
        }
    }
}
