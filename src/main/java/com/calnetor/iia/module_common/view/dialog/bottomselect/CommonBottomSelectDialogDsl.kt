/*
 * Holds the mutable settings that a showBottomSelectDialog block fills in for
 * CommonBottomSelectDialog.
 */
package com.calnetor.iia.module_common.view.dialog.bottomselect

import androidx.fragment.app.FragmentManager

class CommonBottomSelectDialogDsl {

    var title: CharSequence? = null

    var fragmentManager: FragmentManager? = null

    var list: List<String>? = null

    /**
     * The highlighted position; 0 marks the first item.
     */
    var selectIndex = 0

    var callBack: ((index: Int, name: String) -> Unit)? = null

}
