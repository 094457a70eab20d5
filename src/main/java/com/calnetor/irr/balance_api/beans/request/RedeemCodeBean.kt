/*
 * Immutable request payload carrying a single redeem code string.
 */
package com.calnetor.irr.balance_api.beans.request

data class RedeemCodeBean(val code: String)
