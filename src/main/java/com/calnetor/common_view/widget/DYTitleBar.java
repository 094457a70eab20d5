/*
 * Builds the whole title bar in code: a white 44dp bar holding a left group, a right group and a
 * centred title block, then reads the layout attributes. Each side view has a visibility flag kept
 * by its setter. The text setters for the two side texts write only when that flag is on, so the
 * order of attribute steps in the constructor matters. Icon setters swap a view's text for a
 * drawable. Every tap on the five views goes through onClick, which forwards it to that view's
 * listener and to the click trackers.
 */
package com.calnetor.common_view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.calnetor.common_view.R;
import com.calnetor.common_view.widget.textview.MarqueeTextView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The page title bar: a back button and a text at the left, the title (with a subtitle under it)
 * in the middle, a button and a text at the right. The back button shows unless hidden, the other
 * side views are hidden until shown (a text given to the right button shows it); taps go to their
 * listeners. The layout's right button text goes to the right button where it is shown.
 */
public class DYTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * The 44dp white bar itself. The outer layout only holds it, so bar colours are set on this
     * view.
     */
    private final RelativeLayout mBarContainer;
    private final RelativeLayout mTitleContainer;
    private final TextView mLeftButton;
    private final TextView mRightButton;
    private final MarqueeTextView mTitleTextView;
    private final TextView mSubTitleTextView;
    private final TextView mLeftTextView;
    private final TextView mRightTextView;
    private final LinearLayout mLeftContainer;
    private final LinearLayout mRightContainer;

    /**
     * Set only by the four visibility setters, and read by setLeftText and setRightText. Changing
     * a view's visibility through its getter leaves these flags behind.
     */
    private boolean mShowLeftButton, mShowRightButton, mShowLeftTextView, mShowRightTextView;
    /**
     * A colour resource id, not a colour; it is 0 until setSubtitleTextColor is called.
     */
    private int mSubtitleTextColor;

    private OnClickListener mLeftButtonClickListener;
    private OnClickListener mRightButtonClickListener;
    private OnClickListener mTitleClickListener;
    private OnClickListener mLeftTextClickListener;
    private OnClickListener mRightTextClickListener;

    public DYTitleBar(Context context) {
        this(context, null);
    }

    public DYTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        mBarContainer = new RelativeLayout(context);
        mBarContainer.setId(R.id.dy_title_bar);
        mBarContainer.setBackgroundColor(Color.WHITE);
        addView(mBarContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        mLeftContainer = new LinearLayout(context);
        mLeftContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        mBarContainer.addView(mLeftContainer, leftLp);
        mLeftButton = sideText(context, pad, "返回");
        mLeftTextView = sideText(context, pad, null);
        mLeftContainer.addView(mLeftButton);
        mLeftContainer.addView(mLeftTextView);

        mRightContainer = new LinearLayout(context);
        mRightContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        mBarContainer.addView(mRightContainer, rightLp);
        mRightTextView = sideText(context, pad, null);
        mRightButton = sideText(context, pad, null);
        mRightContainer.addView(mRightTextView);
        mRightContainer.addView(mRightButton);

        mTitleContainer = new RelativeLayout(context);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleLp.addRule(CENTER_IN_PARENT);
        // The 64dp margins at each side keep the centred title clear of the side groups as long as
        // those groups are no wider than that.
        titleLp.leftMargin = dp(64);
        titleLp.rightMargin = dp(64);
        mBarContainer.addView(mTitleContainer, titleLp);
        // The title sits in the container itself (callers give it RelativeLayout params), the
        // subtitle below it.
        mTitleTextView = new MarqueeTextView(context);
        // The subtitle's BELOW rule needs the title to have an id.
        mTitleTextView.setId(View.generateViewId());
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTextView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        mTitleTextView.setGravity(Gravity.CENTER);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.addRule(CENTER_IN_PARENT);
        mTitleContainer.addView(mTitleTextView, textLp);
        mSubTitleTextView = new TextView(context);
        mSubTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mSubTitleTextView.setTextColor(Color.GRAY);
        mSubTitleTextView.setVisibility(GONE);
        LayoutParams subLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subLp.addRule(BELOW, mTitleTextView.getId());
        subLp.addRule(CENTER_HORIZONTAL);
        mTitleContainer.addView(mSubTitleTextView, subLp);

        // All five views share this class as their click handler, and onClick tells them apart by
        // identity.
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        mTitleTextView.setOnClickListener(this);
        mLeftTextView.setOnClickListener(this);
        mRightTextView.setOnClickListener(this);

        // The layout's attributes: title, which side views show, the right text and the right button's icon.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DYTitleBar);
        setTitleText(a.getString(R.styleable.DYTitleBar_titleText));
        // Visibility is applied before any side text, because setRightText drops its text while
        // the right text view is hidden.
        setLeftButtonVisible(a.getBoolean(R.styleable.DYTitleBar_showLeftButton, true));
        setRightButtonVisible(a.getBoolean(R.styleable.DYTitleBar_showRightButton, false));
        setLeftTextVisible(a.getBoolean(R.styleable.DYTitleBar_showLeftTextView, false));
        setRightTextVisible(a.getBoolean(R.styleable.DYTitleBar_showRightTextView, false));
        String rightText = a.getString(R.styleable.DYTitleBar_rightButtonText);
        setRightText(rightText);
        // The right button gets the same text only when the layout shows it; setRightBtnText would
        // otherwise make a hidden button visible.
        if (mShowRightButton) {
            setRightBtnText(rightText);
        }
        int rightIcon = a.getResourceId(R.styleable.DYTitleBar_rightIcon, 0);
        // Applied after the text, and setIcon clears the text, so an icon wins over
        // rightButtonText on the button.
        if (rightIcon != 0) {
            setRightButtonResource(rightIcon);
        }
        // Returns the TypedArray for reuse; nothing may be read from it after this.
        a.recycle();
    }

    private TextView sideText(Context context, int pad, String text) {
        TextView view = new TextView(context);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.rgb(0x1E, 0x6F, 0xE0));
        // Every side view starts hidden, and the constructor's visibility setters decide which
        // ones show.
        view.setVisibility(GONE);
        if (text != null) {
            view.setText(text);
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, plus 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public RelativeLayout getBarContainer() {
        return mBarContainer;
    }

    public RelativeLayout getTitleContainer() {
        return mTitleContainer;
    }

    public MarqueeTextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getSubTitleTextView() {
        return mSubTitleTextView;
    }

    /**
     * Returns the same view as getSubTitleTextView; both names give the subtitle.
     */
    public TextView getSubtitleTextView() {
        return mSubTitleTextView;
    }

    public TextView getLeftButton() {
        return mLeftButton;
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * Takes a colour resource id, while setTitleBarColor takes the colour value itself; passing
     * one kind of value to the other setter gives a wrong colour.
     */
    public void setBarColor(@ColorRes int colorId) {
        mBarContainer.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setTitleBarColor(int color) {
        mBarContainer.setBackgroundColor(color);
    }

    public void setLeftButtonVisible(boolean show) {
        mShowLeftButton = show;
        mLeftButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightButtonVisible(boolean show) {
        mShowRightButton = show;
        mRightButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Reports the flag, not the view's current visibility.
     */
    public boolean getLeftTextVisible() {
        return mShowLeftTextView;
    }

    public void setLeftTextVisible(boolean show) {
        mShowLeftTextView = show;
        mLeftTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightTextVisible(boolean show) {
        mShowRightTextView = show;
        mRightTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitleTextColor(@ColorRes int resId) {
        mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), resId));
    }

    @ColorRes
    public int getSubtitleTextColor() {
        // Returns the resource id last passed in, not the colour shown.
        return mSubtitleTextColor;
    }

    public void setSubtitleTextColor(@ColorRes int resId) {
        mSubtitleTextColor = resId;
        mSubTitleTextView.setTextColor(ContextCompat.getColor(getContext(), resId));
    }

    public String getTitleText() {
        return mTitleTextView.getText().toString();
    }

    /** An empty text leaves the title as it is. */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTitleTextView.setText(text);
        }
    }

    /**
     * Unlike the String form, this always writes, whatever the resource holds.
     */
    public void setTitleText(@StringRes int textId) {
        mTitleTextView.setText(textId);
    }

    public String getSubtitleText() {
        return mSubTitleTextView.getText().toString();
    }

    public void setSubtitleText(String text) {
        // A non-empty text also makes the subtitle visible. An empty one neither clears nor hides
        // it, and nothing in this class hides it again.
        if (!TextUtils.isEmpty(text)) {
            mSubTitleTextView.setVisibility(VISIBLE);
            mSubTitleTextView.setText(text);
        }
    }

    /** Written only while the right text is shown. */
    public void setLeftText(String text) {
        // The check reads the left text flag. Text given while the left text view is hidden is
        // dropped, not kept for when it is shown.
        if (!TextUtils.isEmpty(text) && mShowLeftTextView) {
            mLeftTextView.setText(text);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text) && mShowRightTextView) {
            mRightTextView.setText(text);
        }
    }

    public void setRightText(@StringRes int textId) {
        // Skips the empty check of the String form but still needs the right text view shown.
        if (mShowRightTextView) {
            mRightTextView.setText(textId);
        }
    }

    public String getRightBtnText() {
        return mRightButton.getText().toString();
    }

    /** Shows the right button with the text; an empty text leaves it as it is. */
    public void setRightBtnText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mRightButton.setText(text);
            // Going through the setter keeps mShowRightButton in step with the view.
            setRightButtonVisible(true);
        }
    }

    public void setLeftButtonResource(@DrawableRes int resId) {
        setIcon(mLeftButton, resId, true);
    }

    public void setRightButtonResource(@DrawableRes int resId) {
        setIcon(mRightButton, resId, false);
    }

    public void setLeftTextResource(@DrawableRes int resId) {
        setIcon(mLeftTextView, resId, true);
    }

    public void setRightTextResource(@DrawableRes int resId) {
        setIcon(mRightTextView, resId, false);
    }

    /** The icon replaces the view's text. */
    private void setIcon(TextView view, int resId, boolean left) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set here from the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Clearing the text leaves only the icon. Setting text later puts the text back beside
            // the icon, because setText does not remove compound drawables.
            view.setText(null);
            // Left views get the icon on their left edge, right views on their right edge.
            view.setCompoundDrawables(left ? drawable : null, null, left ? null : drawable, null);
        }
    }

    public void setLeftButtonClickListener(OnClickListener clickListener) {
        mLeftButtonClickListener = clickListener;
    }

    public OnClickListener getRightButtonClickListener() {
        return mRightButtonClickListener;
    }

    public void setRightButtonClickListener(OnClickListener clickListener) {
        mRightButtonClickListener = clickListener;
    }

    public void setTitleClickListener(OnClickListener clickListener) {
        mTitleClickListener = clickListener;
    }

    public void setLeftTextClickListener(OnClickListener clickListener) {
        mLeftTextClickListener = clickListener;
    }

    public void setRightTextClickListener(OnClickListener clickListener) {
        mRightTextClickListener = clickListener;
    }

    /** The right margin in dp; zero or less is ignored. */
    public void setRightBorder(int border) {
        if (border > 0) {
            ((LayoutParams) mRightContainer.getLayoutParams()).rightMargin = dp(border);
            mRightContainer.requestLayout();
        }
    }

    @Override
    public void onClick(View view) {
        // A view with no listener set still falls through to the tracking calls below.
        OnClickListener listener = null;
        if (view == mLeftButton) {
            listener = mLeftButtonClickListener;
        } else if (view == mRightButton) {
            listener = mRightButtonClickListener;
        } else if (view == mTitleTextView) {
            listener = mTitleClickListener;
        } else if (view == mLeftTextView) {
            listener = mLeftTextClickListener;
        } else if (view == mRightTextView) {
            listener = mRightTextClickListener;
        }
        if (listener != null) {
            listener.onClick(view);
        }
        // Both trackers are told of every tap on the five views, after the listener runs, whether
        // or not a listener exists.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
