package com.calnetor.iia.module_common.manager.time.interval.filter

import com.calnetor.iia.module_common.utils.TimeUtils

/**
 * 定时器的条件：第一次（tick 0）立即送达，之后只在开盘时间送达。
 */
class MarketTimeFilter : (Long) -> Boolean {
    override fun invoke(tick: Long): Boolean = tick == 0L || TimeUtils.judgeInOPenMarket()
}
