/*
 * Builds and shows a bottom select dialog from one configuration block.
 */
@file:JvmName("CommonBottomSelectDialogKt")

package com.calnetor.iia.module_common.view.dialog.bottomselect

/**
 * Runs init on fresh settings and then shows the dialog. A null fragmentManager shows nothing.
 */
fun showBottomSelectDialog(init: CommonBottomSelectDialogDsl.() -> Unit) {
    val dsl = CommonBottomSelectDialogDsl().apply(init)
    CommonBottomSelectDialog(dsl.title).apply {
        callBack = dsl.callBack
    }.showByList(dsl.fragmentManager, dsl.list, dsl.selectIndex)
}
