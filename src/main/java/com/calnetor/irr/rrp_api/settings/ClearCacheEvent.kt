package com.calnetor.irr.rrp_api.settings

/**
 * Posted after the cache is cleared.
 */
class ClearCacheEvent
