/*
 * Immutable value pairing a summary text with a regex pattern string.
 */
package com.calnetor.irr.balance.common.beans

data class CommunityWhitelistBean(

    val summary: String,
    val regex: String
)
