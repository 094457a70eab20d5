/*
 * Level2ViewModel variant that treats Level 2 as purchased without checking and loads Level 2 data
 * whatever tenPrices holds.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.panorama

import com.calnetor.iia.stockmarket.stockdetail.level2.Level2ViewModel

class PanoramaViewModel : Level2ViewModel() {

    init {
        pricesModel.value = true
    }

    override fun checkPurchaseStatus() {
        setLevel2Purchased(true)
    }

    override fun request5r10Level(tenPrices: Boolean?) {
        getLevel2Data()
    }
}
