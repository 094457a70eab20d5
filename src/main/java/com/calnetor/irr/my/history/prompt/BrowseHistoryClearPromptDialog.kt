/*
 * Shows a full-screen prompt that asks before clearing browse history. The close and cancel views
 * only dismiss it, while the clear button dismisses it and then runs onClearBlock. The layout
 * comes from getLayoutResId, and click handlers are attached once the view has been created.
 */
package com.calnetor.irr.my.history.prompt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.R

/**
 * The default is for the fragment manager, which recreates the dialog with no arguments; the
 * screen then hands its clear action to the recreated dialog again.
 */
class BrowseHistoryClearPromptDialog(var onClearBlock: () -> Unit = {}) : BaseFullScreenDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.my_browse_history_clear_prompt_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivClose)?.let { closeView ->
            RxJavaUtils.viewClick(closeView) {
                dismiss()
            }
        }
        view.findViewById<View>(R.id.btnClear)?.let { clearView ->
            RxJavaUtils.viewClick(clearView) {
                // Dismissal is requested first, and then the screen's clear action runs.
                dismiss()
                onClearBlock.invoke()
            }
        }
        view.findViewById<View>(R.id.btnCancel)?.let { cancelView ->
            RxJavaUtils.viewClick(cancelView) {
                dismiss()
            }
        }
    }

    fun show(fm: FragmentManager) {
        // A dialog that is already added returns early, so repeated calls don't add a second copy
        // under the same tag.
        if (isAdded) {
            return
        }
        super.show(fm, "BrowseHistoryClearPromptDialog")
    }

}
