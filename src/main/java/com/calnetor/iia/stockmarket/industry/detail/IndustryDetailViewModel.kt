package com.calnetor.iia.stockmarket.industry.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The industry detail page's route values shared with its tabs' cards, and the request to switch
 * to the constituent stocks tab (true).
 */
class IndustryDetailViewModel : ViewModel() {
    val tickerResource = MutableLiveData<String>()
    val industryResource = MutableLiveData<String>()
    val scoreResource = MutableLiveData<String>()
    val updateDateResource = MutableLiveData<String>()
    val changeTabResource = MutableLiveData<Boolean>()
}
