/*
 * Shows a full-screen dialog with one open button. onCreateView styles the button and wires its
 * click, which routes through ARouter to a page under CommonConfig.mRobotWebBaseUrl and then
 * dismisses the dialog. onActivityCreated makes the dialog cancelable.
 */
package com.calnetor.irr.balance.blindbox.receivedialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.irr.balance.R

class BoxReceiveDialog : BaseFullScreenDialogFragment() {
    override fun getLayoutResId() = R.layout.balance_blind_box_receive_dialog

    /**
     * Uses a fixed tag, so the FragmentManager can find this dialog under that name.
     */
    fun show(fm: FragmentManager) = this.show(fm, "BoxReceiveDialog")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view may be null. Every later step uses safe calls, so a null view is returned
        // unchanged.
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)

        view?.let {
            val openBtn = it.findViewById<View>(R.id.box_dialog_btn_open)
            openBtn?.background = ShapeUtils.createRectRadius(R.color.color_FFD300, 22)
            openBtn?.setOnClickListener {
                val url = CommonConfig.mRobotWebBaseUrl + "/box/my?hideNavBar=1"
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                dismiss()
            }
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is set after the super call, so it overrides whatever the base class sets in the
        // same callback.
        isCancelable = true
    }
}
