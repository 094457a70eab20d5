/*
 * Emits the date without its first five characters, or "--" if the date is shorter than five
 * characters.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<String>.currentDateResourceBlock(lastUpDate: String) {
    try {
        emit(lastUpDate.substring(5, lastUpDate.length))
    } catch (e: Exception) {
        emit("--")
    }
}
