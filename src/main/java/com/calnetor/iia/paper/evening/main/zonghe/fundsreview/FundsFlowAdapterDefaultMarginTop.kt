/*
 * Supplies a default top margin of 26dp, converted to pixels when invoked.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import com.calnetor.common_utils.sys.ScreenUtils

/**
 * FundsFlowAdapter 的默认 top margin（26dp）
 */
internal object FundsFlowAdapterDefaultMarginTop : () -> Int {
    override operator fun invoke(): Int = ScreenUtils.dp2px(26f)
}
