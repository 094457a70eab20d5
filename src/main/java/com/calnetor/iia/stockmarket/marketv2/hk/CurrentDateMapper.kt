/*
 * Turns an input string into LiveData that runs currentDateResourceBlock on the Default
 * dispatcher, passing an empty string when the input is null.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers

class CurrentDateMapper : Function<String, LiveData<String>> {
    override fun apply(input: String?): LiveData<String> {
        return liveData(Dispatchers.Default) { currentDateResourceBlock(input ?: "") }
    }
}
