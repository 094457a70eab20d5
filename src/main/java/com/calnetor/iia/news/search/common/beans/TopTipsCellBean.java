/*
 * The first row of a search result, of view type 2. It holds the searched word and whether it was
 * subscribed or fixed when the result arrived. The setter can change that state later.
 */
package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * The tip offering to subscribe to the searched name.
 */
public class TopTipsCellBean implements ISearchBean {
    private final CharSequence mSubscribeName;
    private boolean mHasSubscribed;

    public TopTipsCellBean(CharSequence subscribeName, boolean hasSubscribed) {
        mSubscribeName = subscribeName;
        mHasSubscribed = hasSubscribed;
    }

    public CharSequence getSubscribeName() {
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
        return 2;
    }
}
