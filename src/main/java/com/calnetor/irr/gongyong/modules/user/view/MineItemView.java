/*
 * A RelativeLayout row for the "mine" page that inflates view_mine_item into itself and sets it up
 * from MineItemView XML attributes. The attributes cover the icon, title and title color,
 * secondary text, right arrow, count badge and bottom hint. All constructors chain to the
 * three-argument one, which inflates first so the child views exist before any attribute is
 * applied. Public setters change single parts at runtime. setBottomHintShow, setRightRed and
 * setRightCountHintShow also switch the count badge's visibility, overriding what the attributes
 * chose.
 */
package com.calnetor.irr.gongyong.modules.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;

/**
 * @Description 我的页面通用item
 */
@SuppressWarnings("unused")
public class MineItemView extends RelativeLayout {
    private TextView mItemOtherTextWithImg;
    private TextView mTvItemRightCount;
    private ImageView mItemIcon;
    private TextView mItemText;
    private TextView mItemOtherText;
    private ImageView mItemRightImg;
    private View mDotView;
    private TextView mTvHintText;


    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        // With the one-argument constructor attrs is null, so every value read below falls back to
        // its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        Drawable itemIcon = array.getDrawable(R.styleable.MineItemView_itemIcon);
        String itemText = array.getString(R.styleable.MineItemView_itemText);
        int itemTextColor = array.getColor(R.styleable.MineItemView_itemTextColor, ContextCompat.getColor(getContext(), R.color.color_H9));
        String itemOtherText = array.getString(R.styleable.MineItemView_itemOtherText);
        Drawable itemRightImg = array.getDrawable(R.styleable.MineItemView_itemRightImg);
        // Defaults: right image shown, secondary text hidden, count badge hidden, bottom hint
        // hidden.
        boolean imgVisible = array.getBoolean(R.styleable.MineItemView_imgVisible, true);
        boolean otherTextVisible = array.getBoolean(R.styleable.MineItemView_otherTextVisible, false);
        boolean showInnerCounts = array.getBoolean(R.styleable.MineItemView_showInnerCounts, false);
        String innerCount = array.getString(R.styleable.MineItemView_innerText);
        boolean showHint = array.getBoolean(R.styleable.MineItemView_showBottomHint, false);
        Drawable rightCountTextBackGround = array.getDrawable(R.styleable.MineItemView_rightTextBackground);
        // 0 stands for "not set" here, and a color of 0 is skipped further down.
        int rightCountColor = array.getColor(R.styleable.MineItemView_rightCountColor, 0);
        // All values are read before recycling, because the TypedArray must not be used after
        // recycle().
        array.recycle();

        if (itemIcon != null) {
            mItemIcon.setImageDrawable(itemIcon);
        } else {
            // Without an icon the view is removed from layout (GONE) rather than left as empty
            // space.
            mItemIcon.setVisibility(GONE);
        }
        if (itemText != null) {
            mItemText.setText(itemText);
        }
        if (itemOtherText != null) {
            mItemOtherText.setText(itemOtherText);
        }
        // A missing itemRightImg falls back to the gray right-arrow drawable.
        if (itemRightImg == null) {
            mItemRightImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right_gray));
        } else {
            mItemRightImg.setImageDrawable(itemRightImg);
        }
        mTvItemRightCount.setVisibility(showInnerCounts ? VISIBLE : GONE);
        // innerText is only applied when the badge is shown; it may be null if the attribute is
        // absent.
        if (showInnerCounts) {
            mTvItemRightCount.setText(innerCount);
        }
        mTvHintText.setVisibility(showHint ? VISIBLE : GONE);
        mItemRightImg.setVisibility(imgVisible ? VISIBLE : GONE);
        // The secondary text shows in one of two views: with the right image visible it uses
        // tv_item_other_with_img, otherwise tv_item_other_text. When otherTextVisible is false
        // neither is changed here.
        if (otherTextVisible) {
            if (imgVisible) {
                mItemOtherTextWithImg.setVisibility(VISIBLE);
            } else {
                mItemOtherText.setVisibility(VISIBLE);
            }
        }
        if (rightCountTextBackGround != null) {
            mTvItemRightCount.setBackground(rightCountTextBackGround);
        }
        if (rightCountColor != 0) {
            mTvItemRightCount.setTextColor(rightCountColor);
        }
        // The title color is applied last, using color_H9 when no attribute is given.
        mItemText.setTextColor(itemTextColor);
    }

    private void initView() {
        // Passing this as root attaches the layout's views directly under this RelativeLayout.
        inflate(getContext(), R.layout.view_mine_item, this);
        mItemIcon = findViewById(R.id.iv_item_icon);
        mItemText = findViewById(R.id.tv_item_text);
        mItemOtherText = findViewById(R.id.tv_item_other_text);
        mItemOtherTextWithImg = findViewById(R.id.tv_item_other_with_img);
        mItemRightImg = findViewById(R.id.iv_item_right_img);
        mDotView = findViewById(R.id.view_dot);
        mTvItemRightCount = findViewById(R.id.tv_item_right_count);
        mTvHintText = findViewById(R.id.tv_morning_hint);
    }

    /**
     * Both secondary-text views get the text, because which one is visible depends on imgVisible
     * at inflation.
     */
    public void setItemOtherText(String text) {
        mItemOtherText.setText(text);
        mItemOtherTextWithImg.setText(text);
    }

    public TextView getItemOtherTextWithImg() {
        return mItemOtherTextWithImg;
    }


    public void showRedDot() {
        mDotView.setVisibility(VISIBLE);
    }

    public void hideRedDot() {
        mDotView.setVisibility(View.GONE);
    }

    public void setItemRightCount(String text) {
        mTvItemRightCount.setText(text);
    }

    /**
     * The hint and the count badge are made mutually exclusive, e.g. true shows the hint and hides
     * the badge.
     */
    public void setBottomHintShow(boolean isShow) {
        mTvHintText.setVisibility(isShow ? VISIBLE : GONE);
        mTvItemRightCount.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * Restyles the badge as plain 14sp text in color_R1, on a transparent background with no
     * padding, and shows it. These style changes stay in effect for later setItemRightCount calls.
     */
    public void setRightRed(String text) {
        mTvItemRightCount.setVisibility(VISIBLE);
        mTvItemRightCount.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mTvItemRightCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_R1));
        mTvItemRightCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvItemRightCount.setPadding(0, 0, 0, 0);
        mTvItemRightCount.setText(text);
    }

    /**
     * Toggles only the badge and leaves the bottom hint untouched.
     */
    public void setRightCountHintShow(boolean isShow) {
        mTvItemRightCount.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setItemText(String text) {
        mItemText.setText(text);
    }

    public void setmItemTextColor(@ColorInt int color) {
        mItemText.setTextColor(color);
    }
}
