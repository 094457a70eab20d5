/*
 * Shows one inflated layout as a title-less dialog whose settings all come from a Builder. The
 * builder's constructor fixes the context, layout and view holder, and its setters change the
 * window size and outside-touch cancelling. build() runs the private constructor, which inflates
 * the layout, sizes the window and then calls the holder's render once. After that,
 * setViewClickListener and setImage look up views in that same inflated content and return the
 * dialog so calls can be chained.
 */
package com.calnetor.iia.module_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A dialog showing one layout. The builder sets the layout, its size and whether a touch outside
 * cancels it; a {@link DialogViewHolder} fills the views, and click listeners get the dialog.
 */
public class BaseDialog extends Dialog {

    /** Fills the dialog's views once they are inflated. */
    public interface DialogViewHolder {
        void render(View view);
    }

    public interface OnViewClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    private final View mContentView;

    private BaseDialog(Builder builder) {
        super(builder.mContext);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout params from the XML are dropped and the
        // size comes from window.setLayout below instead.
        mContentView = LayoutInflater.from(builder.mContext).inflate(builder.mLayoutId, null);
        setContentView(mContentView);
        setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape and corners show;
            // otherwise the default dialog frame surrounds the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(builder.mWidth, builder.mHeight);
        }
        if (builder.mViewHolder != null) {
            // render runs inside the constructor, so it sees the views before any click listener
            // or image is set through the dialog's own methods.
            builder.mViewHolder.render(mContentView);
        }
    }

    public BaseDialog setViewClickListener(@IdRes int viewId, final OnViewClickListener listener) {
        View view = mContentView.findViewById(viewId);
        if (view != null) {
            // An id that is not in the layout attaches nothing and raises no error; the lambda
            // passes this dialog so the listener can dismiss it.
            view.setOnClickListener(v -> listener.onClick(BaseDialog.this, v));
        }
        return this;
    }

    public BaseDialog setImage(@IdRes int viewId, @DrawableRes int drawableRes) {
        View view = mContentView.findViewById(viewId);
        // A view that is not an ImageView is skipped without an error.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawableRes);
        }
        return this;
    }

    public static class Builder {
        private final Context mContext;
        private final int mLayoutId;
        private final DialogViewHolder mViewHolder;
        /**
         * Wrap content both ways and cancel on outside touch hold unless the setters change them.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context, @LayoutRes int layoutId, DialogViewHolder viewHolder) {
            mContext = context;
            mLayoutId = layoutId;
            mViewHolder = viewHolder;
        }

        /** Sizes in px, or the ViewGroup.LayoutParams constants. */
        public Builder setLayoutParams(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public BaseDialog build() {
            return new BaseDialog(this);
        }
    }
}
