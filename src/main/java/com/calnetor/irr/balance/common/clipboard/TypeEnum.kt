package com.calnetor.irr.balance.common.clipboard

/**
 * What a copied text may hold: a coupon redeem code or a free experience code.
 */
enum class TypeEnum {
    REDEEM_CODE,
    EXPERIENCE
}
