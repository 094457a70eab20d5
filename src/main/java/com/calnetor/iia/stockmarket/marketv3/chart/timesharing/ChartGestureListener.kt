package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import android.view.MotionEvent
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel

/**
 * A fling across a detail chart turns the detail page: a positive horizontal velocity goes to the
 * previous stock, any other to the next.
 */
class ChartGestureListener(private val v4ViewModel: StockDetailV4ViewModel?) : TimeSharingChartGestureListener() {
    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        if (velocityX > 0) {
            v4ViewModel?.prePage()
        } else {
            v4ViewModel?.nextPage()
        }
    }
}
