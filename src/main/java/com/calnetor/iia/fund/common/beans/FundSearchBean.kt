/*
 * Holds the funds that a quick fund search returns; fundItems stays null until it is set.
 */
package com.calnetor.iia.fund.common.beans

import com.calnetor.irr.rrp_api.fund.bean.FundBean

/**
 * 基金联想搜索的结果。
 */
class FundSearchBean {
    var fundItems: List<FundBean>? = null
}
