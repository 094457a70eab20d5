/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and then applying XML
 * attributes for colours, texts, icons, side-view visibility and side margins. Every constructor
 * chains to the three-argument one, which inflates before reading attributes because initParams
 * writes into the child views that inflateView looks up. The show flags set from XML or through
 * the visibility setters also gate most side-view text setters, so text passed while its flag is
 * false is dropped and not stored. Clicks on the five child views all come back to onClick, which
 * routes by view id to the listener registered for that view and then hands the click to both
 * tracking helpers.
 */
package com.calnetor.irr.gongyong.comm.view;

import com.calnetor.common_view.widget.textview.MarqueeTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DYTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Defaults used when the matching attribute is absent; field initializers run after super(),
     * so getContext() already returns the context here.
     */
    private int mBarColor = ContextCompat.getColor(getContext(), R.color.color_W1);
    private int mTitleTextColor = ContextCompat.getColor(getContext(), R.color.color_H9);
    private int mRightButtonTextColor = ContextCompat.getColor(getContext(), R.color.color_B13);
    /**
     * Texts read from XML; each stays null when its attribute is not given, and the isEmpty checks
     * below then skip it.
     */
    private String mTitleText, mSubTitleText, mLeftText, mRightText;
    private Drawable mLeftIcon, mRightIcon, mRightSubIcon;

    /**
     * All four flags start false, so every side view ends up GONE unless XML or a visibility
     * setter turns it on.
     */
    private boolean mShowLeftButton, mShowRightButton, mShowLeftTextView, mShowRightTextView;
    /**
     * Margins in pixels; zero means the layout's own margin is left untouched.
     */
    private int mBorderRight = 0, mBorderLeft = 0;

    private RelativeLayout mTitleBarContainer;
    private RelativeLayout mTitleContainer;
    private TextView mLeftButton;
    private TextView mRightButton;
    private MarqueeTextView mTitleTextView;
    private TextView mSubTitleTextView;
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private LinearLayout mRightContainer,mLeftContainer;

    /**
     * Each listener stays null until its setter is called, and onClick skips a null listener.
     */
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

    /**
     * Order matters: initParams dereferences the child fields, which are only assigned by
     * inflateView.
     */
    public DYTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView(context);
        initParams(context, attrs);
    }

    public RelativeLayout getTitleContainer() {
        return mTitleContainer;
    }

    private void inflateView(Context context) {
        // Attaches the layout directly to this view, so the ids looked up below must exist in
        // title_bar_layout.
        inflate(context, R.layout.title_bar_layout, this);
        mTitleBarContainer = findViewById(R.id.title_bar);
        mTitleContainer = findViewById(R.id.rl_titleContainer);
        mLeftButton = findViewById(R.id.leftButton);
        mRightButton = findViewById(R.id.rightButton);
        mTitleTextView = findViewById(R.id.titleTextView);
        mSubTitleTextView = findViewById(R.id.subTitleTextView);
        mLeftTextView = findViewById(R.id.leftTextView);
        mRightTextView = findViewById(R.id.rightTextView);

        mRightContainer = findViewById(R.id.rightContainer);
        mLeftContainer = findViewById(R.id.leftContainer);

        // Each clickable child gets this view as its handler, so onClick receives the child itself
        // and can branch on its id.
        RxJavaUtils.viewClick(mLeftButton, this);
        RxJavaUtils.viewClick(mRightButton, this);
        RxJavaUtils.viewClick(mTitleTextView, this);
        RxJavaUtils.viewClick(mLeftTextView, this);
        RxJavaUtils.viewClick(mRightTextView, this);
    }

    private void initParams(Context context, AttributeSet attrs) {
        // Iterating with getIndex visits only the attributes actually given, so unspecified ones
        // keep the field defaults above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DYTitleBar);

        if (null != typedArray && typedArray.getIndexCount() > 0) {
            int indexCount = typedArray.getIndexCount();
            for (int index = 0; index < indexCount; index++) {
                int attrId = typedArray.getIndex(index);

                if (attrId == R.styleable.DYTitleBar_barColor) {
                    mBarColor = typedArray.getColor(attrId, ContextCompat.getColor(getContext(), R.color.color_W1));
                } else if (attrId == R.styleable.DYTitleBar_titleText) {
                    mTitleText = typedArray.getString(attrId);
                } else if (attrId == R.styleable.DYTitleBar_titleTextColor) {
                    mTitleTextColor = typedArray.getColor(attrId, ContextCompat.getColor(getContext(), R.color.color_H9));
                } else if (attrId == R.styleable.DYTitleBar_subTitleText) {
                    mSubTitleText = typedArray.getString(attrId);
                } else if (attrId == R.styleable.DYTitleBar_leftButtonText) {
                    mLeftText = typedArray.getString(attrId);
                } else if (attrId == R.styleable.DYTitleBar_rightButtonText) {
                    mRightText = typedArray.getString(attrId);
                } else if (attrId == R.styleable.DYTitleBar_rightButtonTextColor) {
                    mRightButtonTextColor = typedArray.getColor(attrId, ContextCompat.getColor(getContext(), R.color.color_B13));
                } else if (attrId == R.styleable.DYTitleBar_leftIcon) {
                    mLeftIcon = typedArray.getDrawable(attrId);
                } else if (attrId == R.styleable.DYTitleBar_rightIcon) {
                    mRightIcon = typedArray.getDrawable(attrId);
                } else if (attrId == R.styleable.DYTitleBar_rightSubIcon) {
                    mRightSubIcon = typedArray.getDrawable(attrId);
                } else if (attrId == R.styleable.DYTitleBar_showLeftButton) {
                    mShowLeftButton = typedArray.getBoolean(attrId, false);
                } else if (attrId == R.styleable.DYTitleBar_showRightButton) {
                    mShowRightButton = typedArray.getBoolean(attrId, false);
                } else if (attrId == R.styleable.DYTitleBar_showLeftTextView) {
                    mShowLeftTextView = typedArray.getBoolean(attrId, false);
                } else if (attrId == R.styleable.DYTitleBar_showRightTextView) {
                    mShowRightTextView = typedArray.getBoolean(attrId, false);
                } else if (attrId == R.styleable.DYTitleBar_borderRight) {
                    // getDimensionPixelSize converts the XML dimension to whole pixels, e.g. 16dp
                    // at density 2 gives 32.
                    mBorderRight = typedArray.getDimensionPixelSize(attrId, 0);
                } else if (attrId == R.styleable.DYTitleBar_borderLeft) {
                    mBorderLeft = typedArray.getDimensionPixelSize(attrId, 0);
                }
            }
        }
        if (null != typedArray) {
            // The array must not be read after recycle, so every value is copied into fields
            // first.
            typedArray.recycle();
        }
        // Applied even when no attribute was given, so the default colours from the field
        // initializers always reach the views.
        mTitleBarContainer.setBackgroundColor(mBarColor);
        mTitleTextView.setTextColor(mTitleTextColor);
        mRightTextView.setTextColor(mRightButtonTextColor);

        // An empty or missing title keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTextView.setText(mTitleText);
        }
        if (!TextUtils.isEmpty(mSubTitleText)) {
            mSubTitleTextView.setText(mSubTitleText);
        }

        if (null != mLeftIcon) {
            // setCompoundDrawables only draws a drawable that has bounds; using its minimum size,
            // a 24x24 icon gets bounds (0, 0, 24, 24).
            mLeftIcon.setBounds(0, 0, mLeftIcon.getMinimumWidth(), mLeftIcon.getMinimumHeight());
            mLeftButton.setCompoundDrawables(mLeftIcon, null, null, null);
        }

        if (null != mRightIcon) {
            mRightIcon.setBounds(0, 0, mRightIcon.getMinimumWidth(), mRightIcon.getMinimumHeight());
            mRightButton.setCompoundDrawables(null, null, mRightIcon, null);
        }

        if (null != mRightSubIcon) {
            mRightSubIcon.setBounds(0, 0, mRightSubIcon.getMinimumWidth(), mRightSubIcon.getMinimumHeight());
            mRightTextView.setCompoundDrawables(null, null, mRightSubIcon, null);
        }

        if (mBorderRight > 0) {
            // The margin is written into the container's existing params before the bar has been
            // laid out, so it is in place for the first layout.
            LayoutParams layoutParams = (LayoutParams) mRightContainer.getLayoutParams();
            layoutParams.rightMargin = mBorderRight;
        }

        if (mBorderLeft > 0) {
            LayoutParams layoutParams = (LayoutParams) mLeftContainer.getLayoutParams();
            layoutParams.leftMargin = mBorderLeft;
        }

        // Visibility follows the flags read in the loop; a false or missing flag hides the view
        // with GONE, so it takes no space.
        mLeftButton.setVisibility(mShowLeftButton ? View.VISIBLE : View.GONE);
        mRightButton.setVisibility(mShowRightButton ? View.VISIBLE : View.GONE);
        mLeftTextView.setVisibility(mShowLeftTextView ? View.VISIBLE : View.GONE);
        mRightTextView.setVisibility(mShowRightTextView ? View.VISIBLE : View.GONE);

        // Runs after the loop so the show flags are known; leftButtonText reaches the left text
        // view only when showLeftTextView is true, and likewise on the right.
        setLeftText(mLeftText);
        setRightText(mRightText);
    }

    /**
     * 设置标题背景颜色
     */
    public void setBarColor(@ColorRes int colorId) {
        // Takes a colour resource id and resolves it, unlike setTitleBarColor, which takes an
        // already resolved colour.
        mTitleBarContainer.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public MarqueeTextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getSubTitleTextView() {
        return mSubTitleTextView;
    }

    public TextView getLeftButton() {
        return mLeftButton;
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    public TextView getLeftTextView(){
        return mLeftTextView;
    }

    public TextView getRightTextView(){
        return mRightTextView;
    }

    public void setLeftButtonVisible(boolean show) {
        // The flag is stored as well as applied because the text setters check it later.
        mShowLeftButton = show;
        mLeftButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightButtonVisible(boolean show) {
        mShowRightButton = show;
        mRightButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftTextVisible(boolean show) {
        mShowLeftTextView = show;
        mLeftTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightTextVisible(boolean show) {
        mShowRightTextView = show;
        mRightTextView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Expects an ARGB colour value, not a resource id.
     */
    public void setTitleBarColor(int color) {
        mTitleBarContainer.setBackgroundColor(color);
    }

    public void setTitleTextColor(@ColorRes int resId) {
        mTitleTextColor = ContextCompat.getColor(getContext(), resId);
        mTitleTextView.setTextColor(mTitleTextColor);
    }

    public void setTitleText(String text) {
        // Null or empty text leaves the previous title; the resource-id overload sets the text
        // without this check.
        if (!TextUtils.isEmpty(text)) {
            mTitleTextView.setText(text);
        }
    }

    public void setTitleText(@StringRes int textId) {
        mTitleTextView.setText(textId);
    }

    public void setSubTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // A non-empty subtitle also makes the subtitle view visible; the resource-id overload
            // changes only the text.
            mSubTitleTextView.setVisibility(VISIBLE);
            mSubTitleTextView.setText(text);
        }
    }

    public void setSubTitleText(@StringRes int textId) {
        mSubTitleTextView.setText(textId);
    }

    public void setLeftText(String text) {
        // Text is dropped, not remembered, while the left text view is flagged hidden, so call
        // setLeftTextVisible(true) first.
        if (!TextUtils.isEmpty(text) && mShowLeftTextView) {
            mLeftTextView.setText(text);
        }
    }

    /**
     * Writes to the left button and the left text view independently by their flags; with both
     * flags true, both show the same string.
     */
    public void setLeftText(@StringRes int textId) {
        if (mShowLeftButton) {
            mLeftButton.setText(textId);
        }
        if (mShowLeftTextView) {
            mLeftTextView.setText(textId);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text) && mShowRightTextView) {
            mRightTextView.setText(text);
        }
    }

    public void setRightBtnText(String text) {
        // Targets the right button rather than the right text view, and is gated by the right
        // button's show flag.
        if (!TextUtils.isEmpty(text) && mShowRightButton) {
            mRightButton.setText(text);
        }
    }

    public void setRightText(@StringRes int textId) {
        if (mShowRightTextView) {
            mRightTextView.setText(textId);
        }
    }

    public void setLeftButtonResource(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // Bounds from the drawable's minimum size are required for setCompoundDrawables to
            // draw it; a null drawable leaves the icon unchanged.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            mLeftButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setRightButtonResource(@DrawableRes int resId) {
        // Loads the drawable through Utils.getContext() rather than this view's context; the icon
        // is placed at the end of the right button.
        Drawable drawable = ContextCompat.getDrawable(Utils.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            mRightButton.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setRightTextResource(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(Utils.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            mRightTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setLeftButtonClickListener(OnClickListener clickListener) {
        mLeftButtonClickListener = clickListener;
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

    /**
     * border is in dp and converted with dip2px, e.g. 12 at density 3 gives a 36px right margin;
     * zero or negative values are ignored.
     */
    public void setRightBorder(int border) {
        if (border > 0) {
            mBorderRight = dip2px(border);
            LayoutParams layoutParams = (LayoutParams) mRightContainer.getLayoutParams();
            layoutParams.rightMargin = mBorderRight;
            mRightContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Same dp conversion and positive-only rule as setRightBorder, applied to the left container's
     * left margin.
     */
    public void setLeftBorder(int border) {
        if (border > 0) {
            mBorderLeft = dip2px(border);
            LayoutParams layoutParams = (LayoutParams) mLeftContainer.getLayoutParams();
            layoutParams.leftMargin = mBorderLeft;
        }
    }


    /**
     * The cast truncates, e.g. 5dp at density 1.5 gives 7.5, returned as 7.
     */
    private int dip2px(int dipValue) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        // Only ids from the inflated layout are matched; each branch calls its listener only if
        // one was registered.
        if (view.getId() == R.id.leftButton) {
            if (null != mLeftButtonClickListener) {
                mLeftButtonClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.rightButton) {
            if (null != mRightButtonClickListener) {
                mRightButtonClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.titleTextView) {
            if (null != mTitleClickListener) {
                mTitleClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.leftTextView) {
            if (null != mLeftTextClickListener) {
                mLeftTextClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.rightTextView) {
            if (null != mRightTextClickListener) {
                mRightTextClickListener.onClick(view);
            }
        }
        // Tracking runs for every click, including clicks with no listener registered.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
