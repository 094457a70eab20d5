package com.calnetor.common_chart_v2.controller_calnetor.trading

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean

/**
 * The call auction's trading bars: size of them from x 0, before the session's bars.
 */
class CallAuctionBarDataSet(rawList: List<TimeSharingBean>, size: Int) :
    TradingDataSet(rawList, 0, 0, size, 0)
