package com.calnetor.irr.rrp_api.collection.bean

/**
 * Result of a collection call: whether it worked and the text to show.
 */
data class CollectionMessage(val success: Boolean, val message: String)
