/*
 * Groups the info for the gold, silver and base levels, none nullable.
 */
package com.calnetor.irr.rrp_api.rrpvip.beans

data class RrpVipInfoAll (
        val gold: RrpVipInfo,  //金萝卜
        val silver: RrpVipInfo,  //银萝卜
        val base: RrpVipInfo  //普通会员
)
