/*
 * Carries a block-trading statistic; OrgTopInfoBean sets tradeDateStr, which equals and copy
 * ignore.
 */
package com.calnetor.iia.fund.common.beans

data class OrgCommoditiesBean(
    val tradeDate: Long? =  null,
    val tradeVal: Double? = null

){
    var tradeDateStr: String = ""
}
