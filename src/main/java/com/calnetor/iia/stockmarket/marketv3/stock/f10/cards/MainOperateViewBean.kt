/*
 * Holds one named entry and its float percentage for display.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

data class MainOperateViewBean(val name: String, val percent: Float)
