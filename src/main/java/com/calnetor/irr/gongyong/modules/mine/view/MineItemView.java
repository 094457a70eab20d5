/*
 * A reusable list row that inflates its own layout and fills it from XML attributes in the
 * constructor: left icon, label, a right-side text, a right image, a count badge, a bottom hint
 * and a dot. The three-argument constructor does all the work, and the other two constructors
 * chain into it. Setters then change single parts at runtime. There are two views for the
 * right-side text. Which one is shown is fixed at construction by whether the right image is
 * visible, so setItemOtherText writes to both.
 */
package com.calnetor.irr.gongyong.modules.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;

public class MineItemView extends RelativeLayout {

    private ImageView mItemIcon;
    private TextView mItemText;
    /**
     * Shown only when the right image is hidden. mItemOtherTextWithImg is the variant shown beside
     * a visible right image.
     */
    private TextView mItemOtherText;
    private TextView mItemOtherTextWithImg;
    private ImageView mItemRightImg;
    /**
     * Only showRedDot and hideRedDot touch this view, so until one of them is called the dot keeps
     * whatever visibility the layout gives it.
     */
    private View mDotView;
    private TextView mTvItemRightCount;
    private TextView mTvHintText;
    /**
     * Used from code. obtainStyledAttributes then gets null attrs, so every attribute read below
     * falls back to its default.
     */
    public MineItemView(Context context) {
        this(context,null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any defStyleAttr passed here goes to RelativeLayout only. The MineItemView attributes are
     * read without it.
     */
    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before any attribute is applied, because every field stays null until initView
        // looks it up.
        initView();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        Drawable iconDrawable = a.getDrawable(R.styleable.MineItemView_itemIcon);
        String itemText = a.getString(R.styleable.MineItemView_itemText);
        // If the attribute is missing, the label colour falls back to color_H9.
        int itemTextColor = a.getColor(R.styleable.MineItemView_itemTextColor,ContextCompat.getColor(getContext(),R.color.color_H9));
        String otherText = a.getString(R.styleable.MineItemView_itemOtherText);
        Drawable rightImgDrawable = a.getDrawable(R.styleable.MineItemView_itemRightImg);
        // By default the right image shows, while the other text, the count badge and the hint
        // stay hidden.
        boolean imgVisible = a.getBoolean(R.styleable.MineItemView_imgVisible,true);
        boolean otherTextVisible = a.getBoolean(R.styleable.MineItemView_otherTextVisible,false);
        boolean innerCountsShow = a.getBoolean(R.styleable.MineItemView_showInnerCounts,false);
        String rightCountText = a.getString(R.styleable.MineItemView_innerText);
        boolean hintTextShow = a.getBoolean(R.styleable.MineItemView_showBottomHint,false);
        Drawable background = a.getDrawable(R.styleable.MineItemView_rightTextBackground);
        int rightTextColor = a.getColor(R.styleable.MineItemView_rightCountColor, 0);
        // Every attribute is read into a local first, because the TypedArray must not be used
        // after recycle.
        a.recycle();

        if (iconDrawable != null) {
            mItemIcon.setImageDrawable(iconDrawable);
        } else {
            // With no icon attribute the icon view is GONE, not just empty, so it takes no space.
            mItemIcon.setVisibility(GONE);
        }

        if (itemText != null) {
            mItemText.setText(itemText);
        }

        if (otherText != null) {
            mItemOtherText.setText(otherText);
        }
        // With no right image given, the gray right arrow is used, so every row shows an arrow by
        // default.
        if (rightImgDrawable == null){
            int DEFAULT_RIGHT_IMG = R.drawable.ic_arrow_right_gray;
            mItemRightImg.setImageDrawable(ContextCompat.getDrawable(getContext(), DEFAULT_RIGHT_IMG));
        }else{
            mItemRightImg.setImageDrawable(rightImgDrawable);
        }

        mTvItemRightCount.setVisibility(innerCountsShow ? VISIBLE : GONE);
        // The badge text is only set when the badge is shown. When it is hidden, the layout's own
        // text stays.
        if (innerCountsShow){
            mTvItemRightCount.setText(rightCountText);
        }

        mTvHintText.setVisibility(hintTextShow ? VISIBLE : GONE);
        mItemRightImg.setVisibility(imgVisible ? VISIBLE : GONE);
        // At most one of the two other-text views is made visible: the "with image" one when the
        // right image shows, the plain one when it does not. When otherTextVisible is false,
        // neither is touched and both keep their layout visibility.
        if (otherTextVisible){
            if (imgVisible){
                mItemOtherTextWithImg.setVisibility(otherTextVisible ? VISIBLE : GONE);
            }else{
                mItemOtherText.setVisibility(otherTextVisible ? VISIBLE : GONE);
            }
        }

        if (background != null) {
            mTvItemRightCount.setBackground(background);
        }
        // A colour of 0 is taken as "not set", so a fully transparent badge colour cannot be set
        // through this attribute.
        if (rightTextColor != 0) {
            mTvItemRightCount.setTextColor(rightTextColor);
        }
        mItemText.setTextColor(itemTextColor);

    }

    private void initView(){
        inflate(getContext(), R.layout.view_mine_item,this);
        mItemIcon = (ImageView) findViewById(R.id.iv_item_icon);
        mItemText = (TextView) findViewById(R.id.tv_item_text);
        mItemOtherText = (TextView) findViewById(R.id.tv_item_other_text);
        mItemOtherTextWithImg = (TextView) findViewById(R.id.tv_item_other_with_img);
        mItemRightImg = (ImageView) findViewById(R.id.iv_item_right_img);
        mDotView =  findViewById(R.id.view_dot);
        mTvItemRightCount = (TextView) findViewById(R.id.tv_item_right_count);
        mTvHintText = (TextView) findViewById(R.id.tv_morning_hint);

    }

    /**
     * Writes to both views because the one that is visible was chosen at construction.
     */
    public void setItemOtherText(String str) {
        mItemOtherText.setText(str);
        mItemOtherTextWithImg.setText(str);
    }

    public void showRedDot() {
        mDotView.setVisibility(VISIBLE);
    }

    public void hideRedDot(){
        mDotView.setVisibility(GONE);
    }

    public void setItemRightCount(String rightCount) {
        mTvItemRightCount.setText(rightCount);
    }

    /**
     * The hint and the count badge swap places. Passing false shows the badge even if
     * showInnerCounts was false, and passing true hides it.
     */
    public void setBottomHintShow(boolean isHintShow) {
        mTvHintText.setVisibility(isHintShow? View.VISIBLE: View.GONE);
        mTvItemRightCount.setVisibility(isHintShow? View.GONE: View.VISIBLE);
    }

    /**
     * 设置右边innerText 显示或隐藏
     * @param isHintShow
     */
    public void setRightCountHintShow(boolean isHintShow) {
        // Unlike setBottomHintShow, this leaves the bottom hint as it is.
        mTvItemRightCount.setVisibility(isHintShow? View.VISIBLE: View.GONE);
    }

    /**
     * 设置文字颜色
     * @param color
     */
    public void setmItemTextColor(int color){
        mItemText.setTextColor(color);
    }

}
