package com.calnetor.irr.rrp_api.collection.bean

/**
 * Answer of a collection call: a code of zero or more is a success; info carries the answer text
 * (the removed id, or "true" when collected).
 */
data class CollectionNetBean(val code: Int = -1, val info: String? = null)
