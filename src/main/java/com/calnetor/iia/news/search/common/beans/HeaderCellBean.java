/*
 * A section title row of view type 1 that carries only its text, such as the news section title
 * set by the search presenter.
 */
package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * A section title row.
 */
public class HeaderCellBean implements ISearchBean {
    private final String mTitle;

    public HeaderCellBean(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int typeOf() {
        return 1;
    }
}
