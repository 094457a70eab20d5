/*
 * A history row of view type 7 holding one past search word, as read back from the stored history
 * by the search presenter.
 */
package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * A past search word.
 */
public class HistoryCellBean implements ISearchBean {
    private final String mHistory;

    public HistoryCellBean(String history) {
        mHistory = history;
    }

    public String getHistory() {
        return mHistory;
    }

    @Override
    public int typeOf() {
        return 7;
    }
}
