package com.calnetor.irr.gongyong.comm.model.bean;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled box of table rows: title, subtitle, whether it offers "more", a header row and its rows, each an
 * array of cells; a box cell that can be tapped once enabled.
 */
public class BaseTitleListViewHoldBean extends IBoxModelInterfaces.BaseClickCellBean implements IBoxModelInterfaces.IBoxCellTitleAndListBean {
    private String mTitle;
    private String mSubTitle;
    private boolean mMoreEnable;
    private Info[] mUnits;
    private final List<Info[]> mDatas = new ArrayList<>();

    public String getTitle() {
        return mTitle;
    }

    public BaseTitleListViewHoldBean setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public BaseTitleListViewHoldBean setSubTitle(String subTitle) {
        mSubTitle = subTitle;
        return this;
    }

    public boolean getMoreEnable() {
        return mMoreEnable;
    }

    public BaseTitleListViewHoldBean setMoreEnable(boolean moreEnable) {
        mMoreEnable = moreEnable;
        return this;
    }

    /** The header row naming the columns, above the rows. */
    public Info[] getUnits() {
        return mUnits;
    }

    public BaseTitleListViewHoldBean setUnits(Info[] units) {
        mUnits = units;
        return this;
    }

    public List<Info[]> getDatas() {
        return mDatas;
    }

    /** One cell: its text and text colour (-1 for the view's own). */
    public static class Info {
        private String mContent;
        private int mTextColor = -1;

        public Info() {
        }

        public Info(String content) {
            mContent = content;
        }

        public String getContent() {
            return mContent;
        }

        public Info setContent(String content) {
            mContent = content;
            return this;
        }

        public int getTextColor() {
            return mTextColor;
        }

        public Info setTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }
    }
}
