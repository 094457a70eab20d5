/*
 * Immutable value holding an auth expiry time string, a column type code and an ordered flag.
 */
package com.calnetor.irr.balance.common.beans

data class CommunityInfoBean (val authExpireTime: String, val columnType: Int, val ordered: Boolean)
