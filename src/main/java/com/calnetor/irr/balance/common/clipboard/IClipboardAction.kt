package com.calnetor.irr.balance.common.clipboard

/**
 * Acts on a copied text of one type; true when the text was its kind and was taken.
 */
interface IClipboardAction {
    fun action(type: TypeEnum, result: String): Boolean
}
