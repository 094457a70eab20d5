/*
 * Holds one points-redemption record as parsed by Gson, with the nested goods read from the
 * "goods" key, and serves it through IPointWrapper. The name, date and point getters return
 * mutable display strings that start empty, so other code has to assign them before the record is
 * shown. getGoods converts the nested Goods into the rrp_api Goods type.
 */
package com.calnetor.irr.balance.points.detail.use

import com.calnetor.irr.balance.points.common.beans.RedeemCodeBean
import com.calnetor.irr.balance.points.detail.IPointWrapper
import com.google.gson.annotations.SerializedName

data class PointUseBean(
    val rewardName: String?,
    val usageTime: Long?,
    val points: Long?,
    val rewardType: Int?,
    @SerializedName("goods") val mGoods: Goods?,
    val url: String?,
    val address: Address?,
    val detail: String?,
    val code: RedeemCodeBean?
) : IPointWrapper {

    /**
     * Stays "" until assigned, and getName returns this value rather than rewardName.
     */
    var titleStr: CharSequence = ""
    var dateStr: String = ""
    var pointStr: CharSequence = ""

    override fun getName(): CharSequence {
        return titleStr
    }

    override fun getDate(): String {
        return dateStr
    }

    override fun getPoint(): CharSequence {
        return pointStr
    }

    override fun getPointType(): Int? {
        return rewardType
    }

    // Missing text fields fall back to "", missing ids to -1
    override fun getGoods(): com.calnetor.irr.rrp_api.balance.beans.Goods? {
        return mGoods?.run {
            // status is turned into text, so a status of 2 becomes "2", while a null status
            // becomes "".
            com.calnetor.irr.rrp_api.balance.beans.Goods(
                type = type ?: "",
                goodsId = goodsId?.toInt() ?: -1,
                originId = originId?.toInt() ?: -1,
                symbol = symbol ?: "",
                vendorUrl = vendorUrl ?: "",
                status = status?.toString() ?: ""
            )
        }
    }

    override fun getEntityPath(): String? {
        return url
    }

    override fun getRedeemCode(): RedeemCodeBean? {
        return code
    }

    data class Address(
        val address: String?,
        val mobile: String?,
        val username: String?
    )

    /**
     * Only type, goodsId, originId, symbol, vendorUrl and status are carried over by getGoods.
     */
    data class Goods(
        val columnType: Int?,
        val domain: String?,
        val feedId: Long?,
        val goodsId: Int?,
        val id: Long?,
        val logo: String?,
        val name: String?,
        val originId: Int?,
        val point: Long?,
        val shelvesTime: Long?,
        val status: Int?,
        val summary: String?,
        val symbol: String?,
        val type: String?,
        val vendorUrl: String?
    )

}
