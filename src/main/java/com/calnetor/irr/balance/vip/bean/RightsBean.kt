package com.calnetor.irr.balance.vip.bean

/**
 * A member level's rights.
 */
data class RightsBean(val rights: List<Rights>)
