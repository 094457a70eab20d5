package com.calnetor.irr.rrp_api.home.enter

/**
 * Posted when the recently used home entries change.
 */
class HomeEnterHistoryChangeEvent
