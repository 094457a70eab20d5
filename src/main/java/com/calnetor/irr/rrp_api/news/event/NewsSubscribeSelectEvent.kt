package com.calnetor.irr.rrp_api.news.event

import com.calnetor.irr.rrp_api.news.bean.NewsSubscriptionBean

/**
 * Posted when the user picks a news subscription to show.
 */
class NewsSubscribeSelectEvent(val item: NewsSubscriptionBean)
