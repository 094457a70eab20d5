/*
 * Base for dialog fragments that supply a layout, a view setup step and a data step, and get
 * framing, a window animation, window sizing and show-by-tag handling. The fragment lifecycle sets
 * the order: onCreate picks the style, onCreateView sets the window animation and inflates
 * getLayoutId(), onViewCreated calls initView, onActivityCreated calls loadData with the
 * arguments, and onDestroy runs dismissBlock. The protected window helpers do nothing while no
 * dialog or window exists. Lifecycle and visibility callbacks are passed on to two analytics
 * trackers after the superclass call.
 */
package com.calnetor.iia.video.fullscreen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.video.R
import com.hina.analytics.autotrack.aop.FragmentHookAop
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

abstract class BaseFragmentDialog : DialogFragment() {

    /**
     * Inflated in onCreateView with the container but not attached to it.
     */
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(view: View?)

    protected abstract fun loadData(bundle: Bundle?)

    /**
     * Returning 0 selects base_default_dialog_style; any other value is passed to setStyle as the
     * theme.
     */
    open fun setDialogStyle(): Int {
        return 0
    }

    /**
     * 0 leaves the window animation as it is; any other value is set on the window in
     * onCreateView.
     */
    open fun setWindowAnimationsStyle(): Int {
        return 0
    }

    /**
     * Runs from onDestroy, so it fires whenever the fragment is destroyed, including when the host
     * is recreated, and not only after the user dismisses the dialog.
     */
    var dismissBlock: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the frame removal and the
        // theme to take effect.
        try {
            // 设置style 去除边框
            if (setDialogStyle() == 0){
                setStyle(STYLE_NO_FRAME,R.style.base_default_dialog_style)
            } else {
                setStyle(STYLE_NO_FRAME,setDialogStyle())
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            if (setWindowAnimationsStyle() != 0){
                // DialogFragment builds its dialog before onCreateView, which is why the window
                // can be reached here.
                dialog!!.window!!.setWindowAnimations(setWindowAnimationsStyle())
            }
            return inflater.inflate(getLayoutId(), container, false)
        }catch (e: Exception){
            e.printStackTrace()
        }
        // After an inflation error the fragment has no view, so onViewCreated and initView are
        // skipped, but loadData still runs from onActivityCreated.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the trackers see the view and before loadData, so a subclass can
        // bind views here that loadData fills later.
        initView(view)
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData(arguments)
    }

    override fun onDestroy() {
        dismissBlock?.invoke()
        super.onDestroy()
    }

    protected fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean){
        try {
            dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    protected fun setGravity(gravity: Int){
        try {
            dialog?.window?.let {
                // The attributes object is written back so that the window applies the new
                // gravity.
                val lp = it.attributes
                lp.gravity = gravity
                it.attributes = lp
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    protected fun setDialogWidth(width: Int){
        try {
            // Height falls back to WRAP_CONTENT, so this call replaces any height set earlier, and
            // setDialogHeight likewise resets the width.
            setDialogWidthAndHeight(width,  LinearLayout.LayoutParams.WRAP_CONTENT)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    protected fun setDialogHeight(height: Int){
        try {
            setDialogWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, height)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    protected fun setDialogWidthAndHeight(width: Int, height: Int){
        try {
            // Takes pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants; it does nothing
            // while the dialog has no window.
            dialog?.window?.setLayout(width, height)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun show(activity: BaseActivity?, tag: String?){
        try {
            show(activity, null, tag)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun show(activity: BaseActivity?, bundle: Bundle?, tag: String?){
        try {
            // Returns without doing anything when there is no activity or when this instance's
            // dialog is already showing.
            if (activity == null || isShowing()) return
            val ft = activity!!.supportFragmentManager.beginTransaction()
            // A fragment already held under the same tag is removed in the same transaction that
            // adds this one, so each tag keeps at most one dialog.
            val oldDialog = activity.supportFragmentManager.findFragmentByTag(tag)
            if (null != oldDialog) {
                ft.remove(oldDialog)
            }
            // A null bundle keeps the arguments already set, so loadData receives the earlier
            // ones.
            bundle?.let {
                arguments = it
            }
            show(ft, tag)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    protected fun isShowing(): Boolean{
        try {
            // False before the dialog exists.
            return dialog?.isShowing ?: false
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentHookAop.trackOnHiddenChanged(this, hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentHookAop.trackFragmentPause(this)
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentHookAop.trackFragmentResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
