/*
 * Carries a fixed title string for a full-width title row with view type 2, shown by
 * SimpleTextViewHolder.
 */
package com.calnetor.iia.news.custom.beans;

import com.calnetor.iia.news.custom.IMultiBean;

/**
 * A title row.
 */
public class TitleCellBean implements IMultiBean {
    private final String mTitle;

    public TitleCellBean(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int typeOf() {
        return 2;
    }
}
