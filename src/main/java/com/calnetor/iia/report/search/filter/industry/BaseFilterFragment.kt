/*
 * Shows a full-height bottom-sheet filter dialog whose option groups are built by a subclass once
 * the view model posts industry categories. onCreateDialog inflates the subclass layout, wires the
 * title bar, scroll view and buttons, and then requests the categories. Each non-null category
 * emission calls render, which rebuilds the groups through createGroups and re-checks the preset
 * strings from setSelectData. Confirm gathers the selected strings from every view in mViewList
 * and passes them to filterListener as CheckBoxBean items.
 */
package com.calnetor.iia.report.search.filter.industry

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hina.analytics.autotrack.aop.FragmentHookAop
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class BaseFilterFragment : BottomSheetDialogFragment() {

    /**
     * Receives apply and cancel callbacks; when it is null, the title-bar button and confirm
     * neither report nor dismiss the dialog.
     */
    var filterListener: OnFilterListener? = null
    /**
     * Assigned in onCreateDialog; the lazy views below resolve through it, so reading them earlier
     * throws.
     */
    private lateinit var rootView : View
    protected var viewModel: ReportSearchMainViewModel? = null

    private val titleBar : DYTitleBar by lazy {
        rootView.findViewById(R.id.common_title_bar)
    }
    private val scrollView : ListenerScrollView by lazy {
        rootView.findViewById(R.id.scrollView)
    }
    protected val filterMenu: LinearLayout by lazy {
        rootView.findViewById(R.id.filter_menu)
    }
    /**
     * Holds the presets from setSelectData, then the strings gathered on confirm; render matches
     * against it by string equality.
     */
    private var selectionData: MutableList<String> = mutableListOf()

    /**
     * Filled by createGroups; confirm, reset and render all iterate it, so a subclass must add
     * every group view here.
     */
    protected val mViewList: ArrayList<GroupOptionsView> = arrayListOf()

    abstract fun getLayout(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(getLayout(), null)
        mDialog.setContentView(rootView)
        // rootView is already set, so the lazy views used here and by render, which the observer
        // may call at once, can resolve.
        initView()
        initLiveData()

        // Forcing the sheet container to MATCH_PARENT and, after layout, setting the peek height
        // to its measured height makes the collapsed sheet show its full height.
        val parent = mDialog.window!!.findViewById<View>(com.calnetor.iia.report.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View>(parent)
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        parent.post { behavior.peekHeight = parent.measuredHeight }
        return mDialog
    }

    private fun initView() {
        titleBar.setLeftButtonClickListener { v ->
            filterListener?.apply {
                onCancel()
                dismiss()
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Dialog.setCancelable also governs the back key and outside taps, so these are blocked
        // too while the list is scrolled down.
        scrollView.setScrollViewListener { _, _, scrollY, _, _ ->
            //滚动到顶部时才可下滑关闭
            if (scrollY == 0) {
                dialog?.setCancelable(true)
            } else {
                dialog?.setCancelable(false)
            }
        }
        //确定
        rootView.findViewById<View>(R.id.btn_ok)?.setOnClickListener { v ->
            filterListener?.let {
                // Cleared first so repeated confirms do not pile up; a group with no options
                // returns null and adds nothing, e.g. groups giving [A, B] and null yield two
                // beans titled A and B.
                selectionData.clear()
                for (view in mViewList) {
                    view.getSelectedOptions()?.let { items -> selectionData.addAll(items) }
                }
                it.onApply(
                    selectionData.map { data ->
                        CheckBoxBean().apply {
                            title = data
                        }
                    }.toList()
                )
                dismiss()
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //重置
        rootView.findViewById<View>(R.id.btn_reset)?.setOnClickListener { v ->
            for (view in mViewList) {
                view.reset()
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun initLiveData() {
        // Scoped to this fragment as owner, so this instance is separate from one held by another
        // owner.
        viewModel = ViewModelProvider(this)[ReportSearchMainViewModel::class.java]
        viewModel?.getIndustryCategory_2()
        // Observed with the fragment as lifecycle owner; every non-null value rebuilds all groups,
        // and null is ignored.
        viewModel?.industryCategory?.observe(this) {
            it?.let {
                render()
            }
        }
    }

    private fun render() {
        // For each preset, each group selects the first index whose option equals it, so a string
        // found in two groups is selected in both; e.g. preset "Bank" with options [All, Bank]
        // calls selectOption(1, "Bank").
        createGroups(rootView)
        for (selectedData in selectionData) {
            for (view in mViewList) {
                view.getOptions()?.let {
                    for ((index, item) in it.withIndex()) {
                        if (selectedData == item) {
                            view.selectOption(index, item)
                            break
                        }
                    }
                }
            }
        }
    }

    abstract fun createGroups(view: View)

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close, so after confirm the listener gets onApply and then onCancel, and
        // the title-bar button leads to two onCancel calls.
        super.onDismiss(dialog)
        filterListener?.onCancel()
    }

    open fun setSelectData(selectionData: List<String>) {
        // Copied into a new list; it only takes effect at the next render.
        this.selectionData = selectionData.toMutableList()
    }

    /**
     * 页面生命周期埋点
     */

    override fun onHiddenChanged(hidden: Boolean) {
        // Each lifecycle override calls super first, then both tracking helpers with the same
        // arguments.
        super.onHiddenChanged(hidden)
        FragmentHookAop.trackOnHiddenChanged(this,hidden)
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
        FragmentHookAop.onFragmentViewCreated(this,view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this,view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentHookAop.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
}
