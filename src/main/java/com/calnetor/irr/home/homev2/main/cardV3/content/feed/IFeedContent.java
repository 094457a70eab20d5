/*
 * Bridges the generic setData(Object) to the typed feed setter by casting, so passing anything
 * that is not a feed list item throws ClassCastException.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.feed;

import com.calnetor.irr.home.homev2.main.cardV3.content.IContent;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;

/** Content that shows one feed. */
public interface IFeedContent extends IContent {
    void setData(FeedListBean.DataBean.ListBean bean);

    @Override
    default void setData(Object data) {
        setData((FeedListBean.DataBean.ListBean) data);
    }
}
