/*
 * Holds nullable launch values; the two URL vars are body properties, so the data class equals,
 * hashCode and copy ignore them.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme.share

data class FriendSupportBean constructor(
        val firstLaunch: Boolean?,
        val launchId: Long?,
        val signature: String?
) {
        var qrCodeUrl: String? = null
        var supportUrl: String? = null
}
