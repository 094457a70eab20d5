package com.calnetor.irr.rrp_api.collection.bean

/**
 * Answer of adding a collection: a code of zero or more is a success, and favorite carries the
 * new collection's id.
 */
data class CollectionAddNetBean(val code: Int = -1, val favorite: Favorite? = null) {
    /** The added collection. */
    data class Favorite(val favoriteId: Long? = null)
}
