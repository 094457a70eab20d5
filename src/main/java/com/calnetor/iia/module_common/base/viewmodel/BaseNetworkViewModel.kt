package com.calnetor.iia.module_common.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A ViewModel that runs network calls as coroutines in its viewModelScope.
 */
abstract class BaseNetworkViewModel : ViewModel() {

    /**
     * Runs [call] (it may call suspend functions) on the IO dispatcher; an exception it throws goes
     * to [errorHandler]. Cancellation when the ViewModel is cleared is not an error.
     */
    fun callNetwork(call: suspend () -> Unit, errorHandler: ((Throwable) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                call()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler?.invoke(e)
            }
        }
    }

    /** [callNetwork] without an error handler; callable as `callNetwork { ... }`. */
    fun callNetwork(call: suspend () -> Unit) = callNetwork(call, null)

    /** The gateway's Retrofit implementation of the service interface [T]. */
    inline fun <reified T> createService(): T = ApiServiceGenerator.createService(T::class.java)
}
