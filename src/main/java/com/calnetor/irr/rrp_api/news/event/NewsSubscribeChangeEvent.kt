package com.calnetor.irr.rrp_api.news.event

/**
 * Posted when the user's news subscriptions change.
 */
class NewsSubscribeChangeEvent
