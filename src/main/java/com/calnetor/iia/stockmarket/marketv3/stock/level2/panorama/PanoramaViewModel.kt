/*
 * This Level2ViewModel starts out assuming level-2 access on both exchanges and chooses level-2 or
 * level-1 loading on each request.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.panorama

import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel

class PanoramaViewModel : Level2ViewModel() {
    init {
        pricesModel.value = true
        isShLevel2Open = true
        isSzLevel2Open = true
    }

    /**
     * tenPrices is ignored here.
     */
    override fun request5r10Level(tenPrices : Boolean?) {
        if (getExchangeLevel2Status()) {
            getLevel2Data()
        }else {
            getLevel1Data()
        }
    }

}
