/*
 * Makes chosen substrings of one text clickable. setSpannableText stores the text and starts a
 * fresh span builder. setClickableTags then finds each binder's tag in that text, attaches a click
 * span and an optional colour span, and installs the builder as the shown text with link movement.
 * Click spans paint either the set colour or the color_B13 resource, without underline, and pass
 * the tag string to the binder's listener. setSpannableText must be called before
 * setClickableTags, because the text and the builder exist only after it.
 */
package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TagsTextView extends AppCompatTextView {

    /**
     * Text that tags are searched in; mBuilder holds the same characters plus spans, so an index
     * found here is valid in the builder.
     */
    private String mContentText;
    private SpannableStringBuilder mBuilder;
    /**
     * Read only when mHasClickTextColor is true, so this initial value never reaches the paint.
     */
    private int mClickTextColor = -1;
    /**
     * Set by setClickTextColor and never cleared; until then updateDrawState falls back to the
     * color_B13 resource.
     */
    private boolean mHasClickTextColor = false;

    public TagsTextView(Context context) {
        super(context);
    }

    public TagsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置要显示的文本
     * @param text  显示文本
     */
    public void setSpannableText(String text) {
        // Null and empty text both throw; a new builder also drops any spans added by earlier
        // setClickableTags calls.
        if (TextUtils.isEmpty(text)) throw new RuntimeException("text can't null or text.length() == 0");
        mContentText = text;
        mBuilder = new SpannableStringBuilder(mContentText);
    }

    public void setClickTextColor(int color) {
        mClickTextColor = color;
        mHasClickTextColor = true;
    }


    /**
     * 给每一个tag指定一个点击事件
     *
     * @param tagBinders 可点击Span描述
     */
    public void setClickableTags(java.util.List<TagBinder> tagBinders) {
        // Converts the list to an array for the varargs overload; an empty list changes nothing.
        setClickableTags(tagBinders.toArray(new TagBinder[0]));
    }

    public void setClickableTags(TagBinder ... tagBinders) {
        // With no binders the method returns before setText, so the view keeps whatever it showed
        // before.
        if (tagBinders.length > 0) {
            for (int i = 0; i < tagBinders.length; ++i) {
                TagBinder tagBinder = tagBinders[i];

                // Captured for the click span; a null tag would throw at indexOf below.
                final String tag = tagBinder.getTag();
                //创建一个 ClickableSpan 对象供使用
                //新建一个类继承ClickableSpan，并复写其onClick方法，然后将新建类的对象设置成点击事件
                ClickableSpan clickableSpan = new ClickableSpanImpl() {
                    @Override
                    public void onClick(View widget) {
                        if (tagBinder.getClickListener() != null) {
                            tagBinder.getClickListener().onTagClick(tag);
                        }
                        // The click is reported to both tracking hooks after the listener runs,
                        // even when the binder has no listener.
                        ViewClickHookAop.trackViewOnClick(widget);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
                // Only the first occurrence is spanned: for text "a b a" and tag "a", startIndex
                // is 0 and endIndex 1, so the second "a" stays plain. A tag that is not found
                // gives -1 and is skipped.
                int startIndex = mContentText.indexOf(tag);
                int endIndex = startIndex + tag.length();

                if (startIndex >= 0) {
                    mBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Optional; it covers the same range as the click span, and when absent only
                    // the click span sets the colour.
                    if (tagBinder.getForegroundColorSpan() != null) {
                        mBuilder.setSpan(tagBinder.getForegroundColorSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            //去掉点击后的背景高亮
            this.setHighlightColor(Color.TRANSPARENT);
            //设置当前使用的文本
            this.setText(mBuilder);
            //可该类不可少,不然tags不可点击
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 标签与点击事件的绑定
     */
    public static class TagBinder {

        private OnTagClickListener mClickListener;
        private String mTag;
        /** The tag's own colour, drawn over the clickable colour. */
        private android.text.style.ForegroundColorSpan mForegroundColorSpan;

        public TagBinder() {
        }

        public TagBinder(String tag, OnTagClickListener clickListener) {
            this.mTag = tag;
            this.mClickListener = clickListener;
        }

        public String getTag() {
            return mTag;
        }

        public void setTag(String tag) {
            this.mTag = tag;
        }

        public android.text.style.ForegroundColorSpan getForegroundColorSpan() {
            return mForegroundColorSpan;
        }

        public void setForegroundColorSpan(android.text.style.ForegroundColorSpan span) {
            mForegroundColorSpan = span;
        }

        public OnTagClickListener getClickListener() {
            return mClickListener;
        }

        public void setClickListener(OnTagClickListener clickListener) {
            this.mClickListener = clickListener;
        }
    }

    /**
     * 继承自ClickableSpan类
     */
    private abstract class ClickableSpanImpl extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint paint) {
            // The outer view's colour fields are read each time the span is drawn, so a later
            // setClickTextColor shows on the next redraw.
            if (!mHasClickTextColor) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.color_B13));
            } else {
                paint.setColor(mClickTextColor);
            }
            // remove the underline
            paint.setUnderlineText(false);
        }

    }

    public interface OnTagClickListener {
        /**
         *  标签点击事件
         * @param text 被点击的标签
         */
        void onTagClick(String text);
    }
}
