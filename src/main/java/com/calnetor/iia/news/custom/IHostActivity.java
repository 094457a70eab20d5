package com.calnetor.iia.news.custom;

import com.calnetor.irr.rrp_api.news.bean.NewsSubscriptionBean;

/**
 * The screen that hosts the subscription grid and handles its row actions.
 */
public interface IHostActivity {
    /** A subscribed item was tapped outside editing. */
    void onTabChanged(NewsSubscriptionBean item);

    void onAddSubscribe(String itemName);

    void onDeleteSubscribe(String itemName);

    void onEdit(boolean edit);
}
