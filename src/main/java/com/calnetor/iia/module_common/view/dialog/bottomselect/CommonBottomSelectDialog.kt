/*
 * Shows a bottom sheet that lists strings, colours the preselected entry and reports the tapped
 * entry's index and text through callBack before closing. showByList stores the indexed list and
 * the selection, then shows the fragment. onCreateDialog later reads that state to inflate the
 * layout, wire the close and cancel buttons, show or hide the title and fill the rows through
 * listLinearWrapper. The lifecycle overrides pass each event on to two analytics trackers.
 */
package com.calnetor.iia.module_common.view.dialog.bottomselect

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager

import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper
import com.calnetor.iia.module_common.base.wrapper.listLinearWrapper
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.module_common.kotlin.dsl.v
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hina.analytics.autotrack.aop.FragmentHookAop
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The title is hidden when it is null or blank.
 */
class CommonBottomSelectDialog(private val title: CharSequence? = null) : BottomSheetDialogFragment() {

    /**
     * Gets the tapped row's position in the list given to showByList and its text. If it is unset,
     * a tap only closes the sheet.
     */
    var callBack: ((index: Int, name: String) -> Unit)? = null

    /**
     * Built in onCreateDialog, so it is null before the dialog exists.
     */
    private var listWrapper: BaseListLinearLayoutWrapper<Pair<Int, String>>? = null

    /**
     * Set by showByList and replaced with the tapped index on click. Each row's first value is
     * compared with it.
     */
    private var curSelectIndex = 0

    /**
     * Position and text pairs, e.g. ["A","B"] becomes [(0,"A"),(1,"B")]. It must be set before
     * show, because onCreateDialog reads it.
     */
    private var selectList: List<Pair<Int, String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title, list and callBack are not kept across recreation, so a restored sheet is closed.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomDialog)
        dialog.setContentView(R.layout.common_bottom_select_dialog)

        // Every view is found under root_view. If that view is missing, the ?. chains skip all
        // wiring and the list gets a null root.
        val rootView: View? = dialog.findViewById(R.id.root_view)

        // Close and cancel both dismiss without invoking callBack.
        rootView?.findViewById<View>(R.id.iv_close)?.let { closeView ->
            closeView.setOnClickListener { view ->
                dismissAllowingStateLoss()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        rootView?.findViewById<View>(R.id.tv_cancel)?.let { cancelView ->
            cancelView.setOnClickListener { view ->
                dismissAllowingStateLoss()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        rootView?.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            if (title.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = title
                visibility = View.VISIBLE
            }
        }

        listWrapper = listLinearWrapper {
            this.rootView = rootView
            reLoadCount = 2

            itemLayout = R.layout.common_bottom_select_dialog_item

            // The click listener is set once per holder and reads bean when the click happens, so
            // it reports whichever item is bound to that row at that moment.
            itemInit = { holder ->
                holder?.apply {
                    layoutView?.setOnClickListener { view ->
                        curSelectIndex = bean.first
                        bean = bean

                        // Dismissal starts before callBack runs, so the callback sees a sheet that
                        // is already closing.
                        dismissAllowingStateLoss()
                        callBack?.invoke(curSelectIndex, bean.second)
                        ViewClickHookAop.trackViewOnClick(view)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }

            // Sets each row's text. Only the row whose index equals curSelectIndex is recoloured;
            // the other rows keep the layout's colour.
            itemSet = { context, pair, view ->
                val index = pair?.first
                view?.v<TextView>(R.id.tv_content)?.apply {
                    text = pair?.second

                    // highlight the currently selected item
                    if (index == curSelectIndex) {
                        setTextColor(R.color.color_B13.toColor())
                    }
                }
            }
        }

        // Uses the pairs stored by showByList before show was called.
        listWrapper?.setList(selectList)

        return dialog
    }

    /**
     * A null manager returns without showing. selectIndex is not checked against the list size, so
     * a value of 5 with two items matches no row and nothing is highlighted.
     */
    fun showByList(manager: FragmentManager?, list: List<String>?, selectIndex: Int = 0) {
        manager ?: return
        selectList = list?.mapIndexed { index, title -> index to title }
        curSelectIndex = selectIndex
        this.show(manager, "CommonBottomSelectDialog")
    }

    // lifecycle callbacks forwarded to the analytics trackers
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
