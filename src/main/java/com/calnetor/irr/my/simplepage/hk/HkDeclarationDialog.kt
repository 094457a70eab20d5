/*
 * Full-screen dialog whose OK button follows an agree checkbox and whose declaration link opens a
 * route through ARouter. Pressing OK dismisses the dialog and then calls onConfirmClick. Callers
 * use show(fragmentManager), which attaches TAG so a host can find an instance that is already
 * showing.
 */
package com.calnetor.irr.my.simplepage.hk

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.irr.my.R

class HkDeclarationDialog : BaseFullScreenDialogFragment() {

    override fun getLayoutResId() = R.layout.my_dialog_hk_declaration_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnOk = view.findViewById<AppCompatTextView>(R.id.btnOk)
        // The button's starting enabled state comes from the layout, and after that it only
        // changes when the checkbox changes.
        view.findViewById<AppCompatCheckBox>(R.id.cbAgree)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                btnOk.isEnabled = isChecked
            }

        view.findViewById<View>(R.id.tvDeclare).setOnClickListener {
            ARouter.getInstance().build("/rrpmy/hk/declaration").navigation()
        }

        // The dialog dismisses before the callback runs, and the callback receives the clicked OK
        // view.
        btnOk.setOnClickListener { view ->
            dismiss()
            onConfirmClick?.invoke(view)
        }
    }

    /**
     * While this is null, OK only dismisses the dialog.
     */
    var onConfirmClick: ((View) -> Unit)? = null

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "HkDeclarationDialog"
    }
}
