package com.calnetor.irr.balance.common.beans

/**
 * The answer to a redeem code: code 0 on success, else the server's error code.
 */
data class CouponRedeemBean(val code: Int, val message: String?)
