package com.calnetor.irr.rrp_api.indic.bean

/**
 * The indicators whose data a slot list asks for, each with the months of data it needs.
 */
class DataListRequest {
    val indics: MutableList<Indic> = mutableListOf()

    fun addIndic(indicId: String?, frequency: String?, periodDate: String?, monthType: EMonthType) {
        indics.add(Indic(indicId, frequency, periodDate, monthType.month))
    }

    fun isEmpty(): Boolean = indics.isEmpty()

    /** One asked indicator; month 0 asks for all its data. */
    data class Indic(val indicId: String?, val frequency: String?, val periodDate: String?, val month: Int)
}
