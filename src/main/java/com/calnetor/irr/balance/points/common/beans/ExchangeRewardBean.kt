/*
 * Gson maps JSON keys onto these fields through SerializedName annotations; every field is
 * nullable, so an absent key leaves it null.
 */
package com.calnetor.irr.balance.points.common.beans

import com.google.gson.annotations.SerializedName

data class ExchangeRewardBean(
        @SerializedName("userPoints") var userPoints: Int?,
        @SerializedName("exchangeSuccess") var exchangeSuccess: Boolean?,
        @SerializedName("exchangeRepeat") var exchangeRepeat: Boolean?,
        @SerializedName("userRewardId") var userRewardId: Long?,
        @SerializedName("redeemCode") var redeemCode: RedeemCodeBean?
)
