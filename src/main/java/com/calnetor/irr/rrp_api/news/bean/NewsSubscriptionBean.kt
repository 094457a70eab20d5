package com.calnetor.irr.rrp_api.news.bean

/**
 * A news subscription, by its name.
 */
data class NewsSubscriptionBean(val name: String?)
