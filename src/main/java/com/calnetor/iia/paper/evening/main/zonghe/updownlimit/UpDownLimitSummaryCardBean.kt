package com.calnetor.iia.paper.evening.main.zonghe.updownlimit

import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView

/**
 * 涨跌停复盘卡片：全市场封流比区间，涨停、跌停数，以及自选中涨停、跌停的股票（各至多三只）。
 */
class UpDownLimitSummaryCardBean(
    val sealingRatio: String,
    val limitUp: String,
    val limitDown: String,
    val limitUpItems: List<UpDownLimitItemView.DataBean>,
    val limitDownItems: List<UpDownLimitItemView.DataBean>
)
