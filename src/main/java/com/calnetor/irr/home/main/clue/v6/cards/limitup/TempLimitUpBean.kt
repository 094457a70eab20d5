/*
 * Holds the inner JSON object: comment text and limit counts.
 */
package com.calnetor.irr.home.main.clue.v6.cards.limitup

import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean

data class TempLimitUpBean(
    val comment: String?,
    val upDownLimit: UpDownLimitBean?//涨跌停数量情况
)
