/*
 * Full-screen hint dialog whose title, content, image, confirm label and cancel visibility come
 * from a PointChangeHintInfo. Callers use showDialog, which stores the info and the confirm
 * callback before calling show. This order matters because the views are filled later, in
 * onActivityCreated, from those fields. Close and cancel only dismiss, while confirm runs the
 * callback first and then dismisses.
 */
package com.calnetor.irr.balance.points.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.common.infos.PointChangeHintInfo

class PointChangeHintDialog : BaseFullScreenDialogFragment() {
    private var dialogInfo: PointChangeHintInfo? = null
    /**
     * Run only by the confirm button and before dismissal; close and cancel never invoke it.
     */
    private var actionBlock: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.balance_point_change_hint_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun showDialog(fm:FragmentManager,info: PointChangeHintInfo,actionBlock:() -> Unit){
        this.dialogInfo = info
        this.actionBlock = actionBlock
        show(fm,"PointChangeHintDialog")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no info was set, the views keep their layout defaults and the confirm button gets no
        // click listener.
        dialogInfo?.let {
            view?.findViewById<TextView>(R.id.tv_title)?.text = it.title
            view?.findViewById<TextView>(R.id.tv_content)?.text = it.content
            view?.findViewById<ImageView>(R.id.iv_hint)?.setImageResource(it.hintDraw)
            view?.findViewById<TextView>(R.id.btn_ok)?.let {btn ->
                btn.text = it.okBtnText
                btn.setOnClickListener { _ ->
                    actionBlock?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            // Cancel already dismisses via the listener from onViewCreated; this line only hides
            // or shows it.
            view?.findViewById<View>(R.id.btn_cancel)?.visibility = if (it.showCancelBtn) View.VISIBLE else View.GONE
        }
    }
}
