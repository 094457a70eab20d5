package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

class CurrentDateMapper : Function<String, LiveData<Any?>> {
    override fun apply(input: String?): LiveData<Any?> {
        // Each new date string gets a fresh LiveData computed on the Default dispatcher.
        return liveData(Dispatchers.Default, block = CurrentDateResourceBlock(input))
    }
}
