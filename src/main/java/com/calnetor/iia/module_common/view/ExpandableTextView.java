/*
 * Renders a key/value pair as one styled line (key, separator, value, each with its own colour and
 * bold flag), can mark tag substrings of a plain text as clickable spans, and can toggle between
 * one line and the full text when expandable. init reads XML attributes, builds the text and
 * installs an internal click listener. That listener flips lineNum and calls the overridden
 * setMaxLines, which compares lineNum with getFullLineCount to set the expanded flag and the
 * reserved right padding. onDraw then paints the "展开" or "收起" label into that padding. Listeners
 * set from outside are stored and called from inside the internal listener, so they never replace
 * it.
 */
package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnetor.iia.module_common.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * des 富文本超文本展示控件，支持自定义key，value样式，展开，收起，超文本标签点击
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * Line limits used by the expand toggle: collapsed shows MIN_LINE_NUM lines; MAX_LINE_NUM is
     * not read by any of the shown methods.
     */
    private static final int MAX_LINE_NUM = 3;
    private static final int MIN_LINE_NUM = 1;
    /**
     * Only the value 1 (MIN_LINE_NUM) counts as collapsed; the click handler and onDraw treat any
     * other value as expanded.
     */
    private int lineNum;//当前显示行数

    private String mKey;
    private String mValue;
    private int mKeyColor;
    private int mValueColor;
    private boolean mIsKeyBold;
    private boolean mIsValueBold;
    /**
     * When not null, this replaces the colon between key and value; it only takes effect on the
     * next setKeyAndValue call.
     */
    private String mCustomChar;

    /**
     * 中英文冒号判断
     */
    private boolean mIsChineseChar;
    /**
     * 标签文本颜色
     */
    private int mClickTextColor;

    /**
     * Built once by the first setSpannableText call; setClickableTags adds spans to it and shows
     * it.
     */
    private SpannableStringBuilder mBuilder;
    /**
     * 展开文字
     */
    private final String expanding = "展开";
    private final String collapsing = "收起";
    private String mExpandDesc;
    /**
     * 展开控件宽度
     */
    private int mExpandWidth;
    /**
     * 右侧padding是否已预留展开控件宽度
     */
    private boolean mExpandPadding;
    /**
     * 控制paint
     */
    private Paint mExpandPaint;
    /**
     * 展开状态
     */
    private boolean mIsExpanded;

    /**
     * The caller's listener; the internal listener set in setExpand forwards each click to it.
     */
    private OnClickListener mOnClickListener;

    private String mContentText;

    /**
     * 是否支持展开收起
     */
    private boolean mIsExpandable;


    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting state is collapsed and not expandable; init overwrites the flags with the XML
        // attribute values.
        lineNum = MIN_LINE_NUM;
        mIsExpanded = false;
        mExpandDesc = "";
        mIsExpandable = false;
        mIsKeyBold = true;
        mIsValueBold = false;
        mIsChineseChar = true;
        mClickTextColor = -1;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults when an attribute is absent: black key and value colours, full-width colon,
        // bold key, plain value, not expandable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (typedArray != null) {
            mKey = typedArray.getString(R.styleable.ExpandableTextView_key);
            mValue = typedArray.getString(R.styleable.ExpandableTextView_value);
            mCustomChar = typedArray.getString(R.styleable.ExpandableTextView_customChar);
            mKeyColor = typedArray.getColor(R.styleable.ExpandableTextView_keyColor, Color.BLACK);
            mValueColor = typedArray.getColor(R.styleable.ExpandableTextView_valueColor, Color.BLACK);
            mIsChineseChar = typedArray.getBoolean(R.styleable.ExpandableTextView_chineseChar, true);
            mIsKeyBold = typedArray.getBoolean(R.styleable.ExpandableTextView_keyBold, true);
            mIsValueBold = typedArray.getBoolean(R.styleable.ExpandableTextView_valueBold, false);
            mIsExpandable = typedArray.getBoolean(R.styleable.ExpandableTextView_expandable, false);
            typedArray.recycle();
        }
        // Builds the text only if both key and value were given in XML; otherwise setKeyAndValue
        // returns before calling setText.
        setKeyAndValue(mKey, mValue, mKeyColor, mValueColor);
        setExpand();
    }

    /**
     * Installs the one internal click listener. For a non-expandable view it only forwards the
     * click. For an expandable view it also prepares the paint and label width, applies the
     * collapsed limit, and then toggles the line count on each click.
     */
    private void setExpand() {
        if (!mIsExpandable) {
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }

                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            mExpandDesc = expanding;
            // The label is drawn with its own paint at the view's text size, so it takes neither
            // the spans nor the colours of the text.
            mExpandPaint = new TextPaint();
            mExpandPaint.setTextSize(getTextSize());
            mExpandPaint.setColor(getResources().getColor(R.color.color_B13));
            mExpandPaint.setTextAlign(Paint.Align.LEFT);
            Rect rect = new Rect();
            mExpandPaint.getTextBounds(mExpandDesc, 0, mExpandDesc.length(), rect);
            mExpandWidth = rect.width();
            // Goes through the overridden setMaxLines, which reserves mExpandWidth of right
            // padding unless the text already fits in one line.
            setMaxLines(lineNum);
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lineNum is assigned before setMaxLines, because setMaxLines compares lineNum
                    // with the full line count to decide the expanded state.
                    if (lineNum == MIN_LINE_NUM) {//展开
                        lineNum = getFullLineCount();
                        setMaxLines(lineNum);
                    } else {//收起
                        lineNum = MIN_LINE_NUM;
                        setMaxLines(lineNum);
                    }
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }

                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Only stored; the text is restyled on the next setKeyAndValue call.
     */
    public void setKeyBold(boolean bold) {
        mIsKeyBold = bold;
    }

    public void setValueBold(boolean bold) {
        mIsValueBold = bold;
    }

    public void setCustomChar(String customChar) {
        mCustomChar = customChar;
    }

    /**
     * Rebuilds the whole text, keeping the other stored value and colours.
     */
    public void setKey(String key) {
        setKeyAndValue(key, mValue, mKeyColor, mValueColor);
    }

    public void setValue(String value) {
        setKeyAndValue(mKey, value, mKeyColor, mValueColor);
    }

    public String getValue() {
        return mValue;
    }

    public void setKeyAndValue(String key, String value) {
        setKeyAndValue(key, value, mKeyColor, mValueColor);
    }

    /**
     * @param key 显示的key
     * @param value 显示的value
     * @param keyColor 显示的key颜色
     * @param valueColor 显示的value颜色
     */
    public void setKeyAndValue(String key, String value, int keyColor, int valueColor) {
        mKey = key;
        mValue = value;
        mKeyColor = keyColor;
        mValueColor = valueColor;
        // A colour of 0 is stored as black in the fields, and the spans below are built from the
        // fields.
        if (keyColor == 0) {
            mKeyColor = Color.BLACK;
        }
        if (valueColor == 0) {
            mValueColor = Color.BLACK;
        }
        if (key == null || value == null) {
            return;
        }
        // mIsChineseChar picks between the full-width and ASCII colon; a custom char overrides
        // both.
        String symbol = mIsChineseChar ? "：" : ":";
        if (mCustomChar != null) {
            symbol = mCustomChar;
        }
        SpannableString keyColorSpan = new SpannableString(key);
        keyColorSpan.setSpan(new ForegroundColorSpan(mKeyColor), 0, keyColorSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mIsKeyBold) {
            keyColorSpan.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    keyColorSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableString symbolColorSpan = new SpannableString(symbol);
        symbolColorSpan.setSpan(new ForegroundColorSpan(mKeyColor), 0, symbolColorSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString valueColorSpan = new SpannableString(value);
        valueColorSpan.setSpan(new ForegroundColorSpan(mValueColor), 0, valueColorSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mIsValueBold) {
            valueColorSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, valueColorSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(keyColorSpan);
        builder.append(symbolColorSpan);
        builder.append(valueColorSpan);
        setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (!isClickable()) {
            setClickable(true);
        }
        this.mOnClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //如果不支持收起展开则做普通字符串显示
        if (!mIsExpandable) {
            super.onDraw(canvas);
            return;
        }
        //行数大于1的时候做处理
        if (getFullLineCount() <= MIN_LINE_NUM) {
            super.onDraw(canvas);
            return;
        }
        if (lineNum == MIN_LINE_NUM) {//收起状态，显示展开
            mExpandDesc = expanding;
            // Collapsed: the label shares the baseline of the single visible line.
            canvas.drawText(mExpandDesc, getMeasuredWidth() - mExpandWidth - 10, getBaseline(), mExpandPaint);
        } else {//展开状态，显示收起
            mExpandDesc = collapsing;
            // Expanded: y is the line count times the line height, minus the extra spacing. For
            // example, 4 lines of 40 px with no extra spacing give y = 160.
            canvas.drawText(mExpandDesc, getMeasuredWidth() - mExpandWidth - 10, getLineCount() * getLineHeight() - getLineSpacingExtra(), mExpandPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        //如果不支持收起展开则做普通字符串显示
        if (!mIsExpandable) {
            return;
        }
        //padding控制按钮位置
        if (lineNum == getFullLineCount()) {
            mIsExpanded = true;
            if (mExpandPadding) {
                mExpandPadding = false;
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() - mExpandWidth, getPaddingBottom());
            }
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            mIsExpanded = false;
            if (!mExpandPadding) {
                mExpandPadding = true;
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + mExpandWidth, getPaddingBottom());
            }
            setEllipsize(TextUtils.TruncateAt.END);//显示...
        }
    }

    /**
     * Counts the lines the text would take with no line limit. It lays out the current text again
     * in a StaticLayout at the content width, with the view's paint and spacing. Before layout the
     * width is 0 or less, so the count falls back to getLineCount.
     */
    private int getFullLineCount() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return getLineCount();
        }
        return new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount();
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    /**
     * Sets lineNum directly; any value other than MIN_LINE_NUM is treated as expanded by the next
     * click and by onDraw.
     */
    public void setMaxLine(int maxLine) {
        lineNum = maxLine;
        setMaxLines(lineNum);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncation; for example, density 3 and 10 dp give
     * 30.5, which becomes 30 px.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * For example, 31 px at density 3 gives 10.33 + 0.5 = 10.83, which becomes 10 dp.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 为TextView设置可点击文本字符串
     *
     * @param contentText 文本内容
     */
    public void setSpannableText(String contentText) {
        if (TextUtils.isEmpty(contentText)) {
            throw new RuntimeException("text can't null or text.length() == 0");
        }
        if (mBuilder == null) {
            mContentText = contentText;
            mBuilder = new SpannableStringBuilder(mContentText);
        }
    }

    /**
     * 设置点击文本颜色
     *
     * @param color 点击文本颜色
     */
    public void setClickTextColor(int color) {
        if (color != 0) {
            this.mClickTextColor = color;
        } else {
            throw new RuntimeException("textColor should !=0");
        }
    }

    /**
     * 为TextView设置可点击文本
     *
     * @param binders 可点击文本集合
     */
    public void setClickableTags(TagBinder... binders) {
        if (binders.length > 0) {
            for (int i = 0; i < binders.length; i++) {
                final TagBinder tagBinder = binders[i];
                final String tag = tagBinder.getTag();
                ClickableSpan clickableSpan = new ExpandableTextView.ClickableSpanImpl() {
                    @Override
                    public void onClick(View widget) {
                        if (tagBinder.getClickListener() != null) {
                            tagBinder.getClickListener().onTagClick(tag);
                        }

                        ViewClickHookAop.trackViewOnClick(widget);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
                int start = mContentText.indexOf(tag);
                int end = start + tag.length();
                mBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setHighlightColor(Color.TRANSPARENT);
            setText(mBuilder);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Does not call super.updateDrawState, so ClickableSpan's default link colour and underline
     * are not applied and the tag keeps its existing text style.
     */
    private abstract class ClickableSpanImpl extends ClickableSpan {

        public ClickableSpanImpl() {
            super();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//去掉下划线
        }
    }

    /**
     * Pairs the text to find in the content with the listener that receives that same text when it
     * is clicked.
     */
    public static class TagBinder {
        /**
         * 可点击文本
         */
        private String mTag;
        /**
         * 文本点击事件
         */
        private OnTagClickListener mClickListener;

        public String getTag() {
            return mTag;
        }

        public void setTag(String tag) {
            this.mTag = tag;
        }

        public OnTagClickListener getClickListener() {
            return mClickListener;
        }

        public void setClickListener(OnTagClickListener listener) {
            this.mClickListener = listener;
        }
    }

    public interface OnTagClickListener {
        /**
         * 文本点击事件
         *
         * @param tag 点击文本tag
         */
        void onTagClick(String tag);
    }
}
