package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * The "more" row of a section; without more hits it tells the list has ended.
 */
public class MoreCellBean implements ISearchBean {
    private final CharSequence mMoreName;
    private boolean mMore = true;

    public MoreCellBean(CharSequence moreName) {
        mMoreName = moreName;
    }

    public CharSequence getMoreName() {
        return mMoreName;
    }

    public boolean isMore() {
        return mMore;
    }

    public void setMore(boolean more) {
        mMore = more;
    }

    @Override
    public int typeOf() {
        return 5;
    }
}
