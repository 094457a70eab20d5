package com.calnetor.iia.module_common.view.richtext.wrapper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

/**
 * Shows HTML content in a TextView. A tap on a link hands the link's href to the content click
 * listener; a tap anywhere else on the text goes to the view click listener.
 */
public class RichTextWrapper {

    /** Gets the href of the tapped link. */
    public interface OnContentClickListener {
        void onContentClick(String url);
    }

    private final TextView mTextView;
    private OnContentClickListener mContentClickListener;
    private View.OnClickListener mViewClickListener;
    private boolean mLinkClicked;

    public RichTextWrapper(TextView textView) {
        mTextView = textView;
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setOnClickListener(v -> {
            // A link tap also reaches the view's click; it belongs to the link only.
            if (mLinkClicked) {
                mLinkClicked = false;
            } else if (mViewClickListener != null) {
                mViewClickListener.onClick(v);
            }
        });
    }

    public void setContent(String content) {
        if (content == null) {
            mTextView.setText("");
            return;
        }
        Spanned html = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        // fromHtml ends block elements with line breaks; they would show as empty lines.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mLinkClicked = true;
                    if (mContentClickListener != null) {
                        mContentClickListener.onContentClick(url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(text);
    }

    public void setViewClickListener(View.OnClickListener listener) {
        mViewClickListener = listener;
    }

    public void setContentClickListener(OnContentClickListener listener) {
        mContentClickListener = listener;
    }
}
