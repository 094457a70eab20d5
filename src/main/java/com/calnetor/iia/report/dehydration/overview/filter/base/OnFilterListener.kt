/*
 * Callbacks a filter panel fires on cancel, reset, or apply with chosen items.
 */
package com.calnetor.iia.report.dehydration.overview.filter.base

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean

interface OnFilterListener {
    fun onCancel()
    fun onReset()
    fun onApply(selectedList: List<CheckBoxBean>)
}
