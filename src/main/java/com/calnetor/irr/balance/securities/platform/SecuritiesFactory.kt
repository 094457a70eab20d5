package com.calnetor.irr.balance.securities.platform

import com.calnetor.irr.balance.securities.platform.shgsec.ShgsecSecurities
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean
import com.calnetor.irr.rrp_api.securities.platform.ISecurities

/**
 * Makes the platform of a securities entry; SHGSEC is the one platform there is.
 */
object SecuritiesFactory {
    fun obtainSecurities(bean: SecuritiesBean): ISecurities = ShgsecSecurities(bean)
}
