package com.calnetor.irr.rrp_api.collection.bean

/**
 * Collected state of one id; callers only hand it on.
 */
class CollectionStateNetBean
