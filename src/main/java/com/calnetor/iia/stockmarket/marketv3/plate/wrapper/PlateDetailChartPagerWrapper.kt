package com.calnetor.iia.stockmarket.marketv3.plate.wrapper

import android.view.View
import com.calnetor.iia.stockmarket.marketv3.index.wrapper.IndexDetailChartPagerWrapper
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/**
 * A plate's chart pages: the same minute line and k-line tabs as an index, started from the
 * plate's id, type and name.
 */
open class PlateDetailChartPagerWrapper(rootView: View) : IndexDetailChartPagerWrapper(rootView) {

    fun start(plateId: String, plateType: String, plateName: String?, tab: Int = 0) {
        val bean = StockBean().apply {
            code = plateId
            name = plateName
        }
        start(bean, plateType, tab)
    }
}
