package com.calnetor.irr.balance.points.detail

import com.calnetor.irr.balance.points.common.beans.RedeemCodeBean
import com.calnetor.irr.rrp_api.balance.beans.Goods

/**
 * In PointDetailCardView, pointType 4 or 5 routes to entityPath, and 10 shows the exchange result.
 */
interface IPointWrapper {
    val name: CharSequence?
    val date: String?
    val point: CharSequence?
    val pointType: Int?
    val entityPath: String?
    val redeemCode: RedeemCodeBean?
    val goods:Goods?
}
