/*
 * All the funds in one answer share the two display dates.
 */
package com.calnetor.iia.fund.common.beans

import com.calnetor.irr.rrp_api.fund.bean.FundMktBean

/**
 * 用户的自选基金与它们的行情，净值日期与估值日期每个回答一份。
 */
class FundUserListBean {
    var fundItems: List<FundMktBean>? = null
    var latestNetValueDateShow: String? = null
    var navValuationDateShow: String? = null
}
