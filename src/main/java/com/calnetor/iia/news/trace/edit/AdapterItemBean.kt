package com.calnetor.iia.news.trace.edit

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/**
 * A stock row of the trace edit list; selected (also read as isSelected) marks it for deletion.
 */
class AdapterItemBean(var selected: Boolean, val stock: StockBean) {
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
