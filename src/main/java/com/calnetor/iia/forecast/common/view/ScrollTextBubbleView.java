package com.calnetor.iia.forecast.common.view;

import android.content.Context;
import android.view.View;

import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView;

/**
 * The text bubble for a longer explanation: module_common's text bubble under the name the
 * forecast pages use.
 */
public class ScrollTextBubbleView {

    private ScrollTextBubbleView() {
    }

    public static class Builder extends SimpleTextBubbleView.Builder {

        public Builder(Context context, View anchor) {
            super(context, anchor);
        }

        @Override
        public Builder setContent(CharSequence content) {
            super.setContent(content);
            return this;
        }
    }
}
