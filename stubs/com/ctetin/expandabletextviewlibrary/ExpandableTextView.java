// Stand-in for the ExpandableTextView library (com.ctetin.expandabletextviewlibrary), not served
// here: a text view that shows links written as [text](target) as their text, and reports a tap
// on one to its listener as a SELF link with the target. Text is shown in full (no folding).
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends AppCompatTextView {
    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");

    private OnLinkClickListener mLinkClickListener;

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String source = content == null ? "" : content;
        Matcher matcher = SELF_LINK.matcher(source);
        int last = 0;
        // Only [text](target) links become tappable here, while the library also links web
        // addresses and @mentions, reporting them as LINK_TYPE and MENTION_TYPE.
        while (matcher.find()) {
            text.append(source, last, matcher.start());
            String label = matcher.group(1);
            String target = matcher.group(2);
            int start = text.length();
            text.append(label);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mLinkClickListener != null) {
                        mLinkClickListener.onLinkClickListener(LinkType.SELF, label, target);
                    }
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        text.append(source, last, source.length());
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
