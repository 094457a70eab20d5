/*
 * Inflates a one-text layout into a wrap-content popup and drops it below an anchor view. The
 * Builder collects the context, anchor and text, then either returns the popup or also shows it.
 */
package com.calnetor.iia.module_common.view.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.iia.module_common.R;

/**
 * 文字气泡：点锚点弹出一段说明，点外面收起。
 */
public class SimpleTextBubbleView extends PopupWindow {

    private final View mAnchor;

    private SimpleTextBubbleView(Context context, View anchor, CharSequence content) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is open.
        super(LayoutInflater.from(context).inflate(R.layout.common_bubble_simple_text, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mAnchor = anchor;
        TextView text = getContentView().findViewById(R.id.content);
        // If the layout has no view with this id, the popup still opens, just without the text.
        if (text != null) {
            text.setText(content);
        }
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** 显示在锚点下方 */
    public void show() {
        // Nothing is shown while the anchor has no window token, that is, while it is not attached
        // to a window.
        if (mAnchor != null && mAnchor.getWindowToken() != null) {
            showAsDropDown(mAnchor);
        }
    }

    public static class Builder {
        private final Context mContext;
        private final View mAnchor;
        private CharSequence mContent = "";

        public Builder(Context context, View anchor) {
            mContext = context;
            mAnchor = anchor;
        }

        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        public SimpleTextBubbleView build() {
            return new SimpleTextBubbleView(mContext, mAnchor, mContent);
        }

        /**
         * Returns the popup even when show skipped it because the anchor was not attached.
         */
        public SimpleTextBubbleView show() {
            SimpleTextBubbleView view = build();
            view.show();
            return view;
        }
    }
}
