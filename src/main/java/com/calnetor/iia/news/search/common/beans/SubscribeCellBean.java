/*
 * The single row of the typed-word state, of view type 6. It holds a name and whether that name
 * was subscribed when the row was made. The setter can change that state later.
 */
package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * A subscription suggestion and whether it is subscribed.
 */
public class SubscribeCellBean implements ISearchBean {
    private final String mSubscribeName;
    private boolean mHasSubscribed;

    public SubscribeCellBean(String subscribeName, boolean hasSubscribed) {
        mSubscribeName = subscribeName;
        mHasSubscribed = hasSubscribed;
    }

    public String getSubscribeName() {
        return mSubscribeName;
    }

    public boolean isHasSubscribed() {
        return mHasSubscribed;
    }

    public void setHasSubscribed(boolean hasSubscribed) {
        mHasSubscribed = hasSubscribed;
    }

    @Override
    public int typeOf() {
        return 6;
    }
}
