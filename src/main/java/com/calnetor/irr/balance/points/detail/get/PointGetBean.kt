/*
 * Holds one earned-points record from the API and presents it through IPointWrapper. The interface
 * getters return the display fields titleStr, dateStr and pointStr, not the raw values, so those
 * must be set before binding. Entity path, goods and redeem code are always null.
 */
package com.calnetor.irr.balance.points.detail.get

import com.calnetor.irr.balance.points.detail.IPointWrapper

data class PointGetBean(
        // getter renamed so it does not clash with IPointWrapper.getName()
        @get:JvmName("getName_2")
        val name: String?,
        val obtainTime: Long?,
        val points: Long?,
        val realType: Int?,
        val realId: String?
): IPointWrapper{

    override fun getName(): CharSequence? = titleStr

    override fun getDate(): String? = dateStr

    override fun getPoint(): CharSequence? = pointStr

    override fun getPointType(): Int? = realType

    override fun getEntityPath(): Nothing? = null

    override fun getGoods(): Nothing? = null

    override fun getRedeemCode(): Nothing? = null


    /**
     * These start empty and are replaced with formatted values by PointsGetViewModel once a page
     * loads.
     */
    var titleStr: CharSequence? = ""
    var dateStr: String? = ""
    var pointStr: CharSequence? = ""

}
