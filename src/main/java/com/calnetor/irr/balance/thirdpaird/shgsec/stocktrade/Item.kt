/*
 * Data class carrying a single nullable, mutable string property D_2102.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade

data class Item(var D_2102: String?)
