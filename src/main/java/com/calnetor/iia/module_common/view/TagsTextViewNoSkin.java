/*
 * Shows a plain string and makes the first occurrence of each given tag in it tappable.
 * setSpannableText stores the text, and setClickableTags builds spans over that stored text, so
 * the text must be set first. A later setSpannableText replaces the spans with plain text.
 */
package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.R;

/**
 * 文本中的若干段文字（tag）可点击，点击交给各自的监听；颜色固定，不随皮肤。
 */
public class TagsTextViewNoSkin extends AppCompatTextView {

    /**
     * Source text for the span lookups. It is kept non-null, so indexOf in setClickableTags always
     * has a string to search.
     */
    private String mContentText = "";

    public TagsTextViewNoSkin(Context context) {
        super(context);
    }

    public TagsTextViewNoSkin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsTextViewNoSkin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 要显示的文本 */
    public void setSpannableText(String text) {
        mContentText = text == null ? "" : text;
        setText(mContentText);
    }

    /** 每个 tag 第一次出现处可点击 */
    public void setClickableTags(TagBinder... tagBinders) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mContentText);
        for (TagBinder binder : tagBinders) {
            // A null tag, or one not found in the text, gets no span. Only the first match counts:
            // with text "ab ab" and tag "ab", the span covers characters 0 to 2.
            int start = binder.getTag() == null ? -1 : mContentText.indexOf(binder.getTag());
            if (start < 0) {
                continue;
            }
            // Each span captures its own binder, so a tap reports that binder's tag. A binder with
            // no listener still gets the colour, but a tap on it does nothing.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (binder.mClickListener != null) {
                        binder.mClickListener.onTagClick(binder.getTag());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.color_B13));
                    paint.setUnderlineText(false);
                }
            }, start, start + binder.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without a transparent highlight, the link movement method paints the view's highlight
        // colour over the span while it is pressed.
        setHighlightColor(Color.TRANSPARENT);
        setText(builder);
        // ClickableSpan only receives taps with this movement method; without it the spans are
        // coloured but inert.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /** 一段可点击的文字与它的点击 */
    public static class TagBinder {

        private final String mTag;
        private final OnTagClickListener mClickListener;

        public TagBinder(String tag, OnTagClickListener clickListener) {
            mTag = tag;
            mClickListener = clickListener;
        }

        public String getTag() {
            return mTag;
        }
    }
}
