/*
 * Pager title view for a MagicIndicator navigator that inflates a layout holding one TextView and
 * restyles it while paging. onEnter paints the text in the selected color and fake bold, and
 * onLeave paints it in the normal color and plain weight. Set both colors through the setters
 * before scrolling starts, because until then both are 0, a fully transparent color.
 */
package com.calnetor.iia.news.main_v2.common;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.calnetor.iia.news.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TagPagerTitleView extends CommonPagerTitleView {

    private TextView mTvTitle;
    private int mSelectedTextColor;
    private int mNormalTextColor;

    public TagPagerTitleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // init runs from the only constructor, so mTvTitle is looked up before any callback. The
        // null checks below cover a layout without tv_title.
        setContentView(R.layout.news_item_tag_pager_title);
        mTvTitle = findViewById(R.id.tv_title);
    }

    public void setNormalTextColor(@ColorInt int normalTextColor) {
        this.mNormalTextColor = normalTextColor;
    }

    public void setSelectedTextColor(@ColorInt int selectedTextColor) {
        this.mSelectedTextColor = selectedTextColor;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (mTvTitle != null) {
            mTvTitle.setTextColor(mNormalTextColor);
            mTvTitle.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (mTvTitle != null) {
            mTvTitle.setTextColor(mSelectedTextColor);
            mTvTitle.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * This only delegates. The anonymous subclass in TagTabLayout overrides it to report
     * selection.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
    }

    public void setTabTitle(CharSequence tabTitle) {
        if (mTvTitle != null) {
            mTvTitle.setText(tabTitle);
        }
    }

    /**
     * Returns the inner TextView, or null if the layout lacks tv_title.
     */
    public TextView getTitleView() {
        return mTvTitle;
    }

}
