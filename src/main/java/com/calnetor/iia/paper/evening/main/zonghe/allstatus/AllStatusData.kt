package com.calnetor.iia.paper.evening.main.zonghe.allstatus

/**
 * 自选股当日的涨跌分布：总数，上涨、平盘、停牌、下跌的只数。
 */
class AllStatusData(
    val stockCount: Int,
    val upCount: Int,
    val midCount: Int,
    val suspendCount: Int,
    val downCount: Int
)
