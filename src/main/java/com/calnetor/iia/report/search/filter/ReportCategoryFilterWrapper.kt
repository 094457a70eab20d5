/*
 * Shows a drop-down category filter under an optional button and keeps two checkable lists in a
 * shared ReportSearchMainViewModel. The view model is looked up in init when the context owns a
 * ViewModelStore, and the popup and its content are built lazily on the first button click. The
 * two tabs switch one RecyclerView adapter between the chosen-report list and the report-type
 * list, so every edit writes to the view model's CheckBoxBean objects. Confirm caches the checked
 * report types (only on the type tab), posts a change notification and dismisses; dismissal
 * restores the button and calls dismissBlock(false).
 */
package com.calnetor.iia.report.search.filter

import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * dismissBlock gets true when the button opens the popup and false when the popup is dismissed by
 * any route.
 */
class ReportCategoryFilterWrapper(context: Context, filterBtn: TextView?, val dismissBlock: (Boolean) -> Unit) {

    /**
     * Selects which view-model list the adapter shows and which list reset and confirm act on; the
     * chosen-report tab is the starting one.
     */
    private var filterLevel = FilterLevelEnum.CHOSEN_REPORT

    /**
     * Stays null when the context is not a ViewModelStoreOwner; every use then falls back to an
     * empty list or does nothing.
     */
    private var viewModel: ReportSearchMainViewModel? = null

    private enum class FilterLevelEnum {
        CHOSEN_REPORT, REPORT_TYPE
    }

    private val highlightDraw: Drawable? by lazy {
        ContextCompat.getDrawable(
            Utils.getContext(),
            R.drawable.common_ic_arrow_up_blue_2
        )?.apply {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its minimum size or the arrow would not show.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val normalDraw: Drawable? by lazy {
        ContextCompat.getDrawable(
            Utils.getContext(),
            R.drawable.common_ic_arrow_down_gray_2
        )?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val popupWindow: PopupWindow by lazy {
        val contentView = initContentView(context)
        // The popup height is a fixed 450 dp converted to pixels, while its width matches the
        // parent.
        val screenH = ScreenUtils.dp2px(450f)
        PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenH).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            isTouchable = true
            // Focusable together with outside-touchable lets the popup take input and be dismissed
            // by touching outside it, which ends in the dismiss listener below.
            isFocusable = true
            animationStyle = R.style.popupAnimation
            // Runs on every dismissal, from confirm or from an outside touch, so the button
            // returns to its normal colour and down arrow in both cases.
            setOnDismissListener {
                filterBtn?.setTextColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_H8
                    )
                )
                filterBtn?.setCompoundDrawables(null, null, normalDraw, null)
                dismissBlock(false)
            }
        }
    }

    /**
     * Runs once, inside the lazy popupWindow, which is only created on the first button click
     * after init, so viewModel is already resolved here.
     */
    private fun initContentView(context: Context): View {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.report_popup_category_filter_layout, null)
        val btnChosen = contentView.findViewById<CheckedTextView>(R.id.btn_chosen)
        val btnType = contentView.findViewById<CheckedTextView>(R.id.btn_type)
        val rvCategory = contentView.findViewById<RecyclerView>(R.id.rv_category)
        val confirmBtn = contentView.findViewById<View>(R.id.btn_ok)
        val resetBtn = contentView.findViewById<View>(R.id.btn_reset)
        // A click on the tab that is already active changes nothing and only reports the click to
        // the tracking helpers.
        btnChosen?.setOnClickListener {
            if (filterLevel != FilterLevelEnum.CHOSEN_REPORT) {
                btnChosen.isChecked = true
                btnChosen.typeface = Typeface.DEFAULT_BOLD
                btnType?.isChecked = false
                btnType?.typeface = Typeface.DEFAULT
                filterLevel = FilterLevelEnum.CHOSEN_REPORT
                changeFilterList()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btnType?.setOnClickListener {
            if (filterLevel != FilterLevelEnum.REPORT_TYPE) {
                btnChosen?.isChecked = false
                btnChosen?.typeface = Typeface.DEFAULT
                btnType.isChecked = true
                btnType.typeface = Typeface.DEFAULT_BOLD
                filterLevel = FilterLevelEnum.REPORT_TYPE
                changeFilterList()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rvCategory?.apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.color_H2))
                    .size(ScreenUtils.dp2px(0.5f))
                    .build()
            )
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
            // The list opens on the chosen-report tab, matching the initial filterLevel.
            rvAdapter.replaceData(viewModel?.reportChosenFilterList ?: emptyList())
        }
        confirmBtn?.setOnClickListener {
            confirmFilter()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        resetBtn?.setOnClickListener {
            resetFilterDefault()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return contentView
    }

    /**
     * A single adapter serves both tabs, and the click handler reads filterLevel to decide which
     * list's rules apply.
     */
    private val rvAdapter: InnerCateRvAdapter by lazy {
        InnerCateRvAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                getItem(position)?.let { item ->
                    if (filterLevel == FilterLevelEnum.CHOSEN_REPORT) {
                        // Tapping the "不限" entry clears every other chosen-report entry and leaves
                        // only "不限" checked.
                        if (item.title == "不限") {
                            viewModel?.reportChosenFilterList?.forEach {
                                it.isChecked = it.title == "不限"
                            }
                        } else {
                            viewModel?.reportChosenFilterList?.apply {
                                // the first entry ("不限") stays checked only while no other entry is checked
                                var unBlock = true
                                forEach {
                                    if (it.title == item.title) {
                                        it.isChecked = !it.isChecked
                                    }
                                    if (it.title != "不限") {
                                        if (unBlock && it.isChecked) {
                                            unBlock = false
                                        }
                                    }
                                }
                                // Assumes "不限" is at index 0. Example: with [不限✓, A, B], tapping A
                                // checks A and clears 不限; tapping A again leaves nothing checked,
                                // so 不限 is checked again.
                                this[0].isChecked = unBlock
                            }
                        }
                        // The whole list is replaced rather than one row, because index 0 may have
                        // changed along with the tapped row.
                        rvAdapter.replaceData(viewModel?.reportChosenFilterList ?: emptyList())
                    } else {
                        // Report-type entries toggle on their own with no "不限" rule, so only the
                        // tapped row is refreshed.
                        item.isChecked = !item.isChecked
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    init {
        filterBtn?.setOnClickListener {
            // Notifies the owner before the popup shows; the button turns to the highlight colour
            // and up arrow until the dismiss listener resets it.
            dismissBlock(true)
            filterBtn.setTextColor(
                ContextCompat.getColor(
                    Utils.getContext(),
                    R.color.color_B13
                )
            )
            filterBtn.setCompoundDrawables(null, null, highlightDraw, null)
            PopupWindowCompat.showAsDropDown(popupWindow, filterBtn, 0, 0, Gravity.BOTTOM)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The view model comes from the context's own store, so it is the same instance the
        // hosting screen gets for ReportSearchMainViewModel.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(ReportSearchMainViewModel::class.java)
            if (context is LifecycleOwner) {
                // New report-type data refreshes the list only while the type tab is showing;
                // otherwise the next switch to that tab picks it up through changeFilterList.
                viewModel?.mReportTypeListData?.observe(context) {
                    if (filterLevel == FilterLevelEnum.REPORT_TYPE) {
                        rvAdapter.replaceData(
                            viewModel?.mReportTypeFilterList ?: emptyList()
                        )
                    }
                }
            }
        }
    }

    private class InnerCateRvAdapter constructor(
        layoutResId: Int = R.layout.report_item_category_filter_layout
    ) : BaseQuickAdapter<CheckBoxBean, BaseViewHolder>(layoutResId) {

        /**
         * The checked state also sets the bold typeface, so a checked row looks the same whichever
         * list is shown.
         */
        override fun convert(helper: BaseViewHolder, item: CheckBoxBean) {
            helper.setText(R.id.tv_item_cate, item.title)
                .setChecked(R.id.tv_item_cate, item.isChecked)
            helper.getView<CheckedTextView>(R.id.tv_item_cate)
                ?.typeface = if (item.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * Swaps the adapter's data to the list of the tab just selected, keeping each entry's checked
     * state as stored in the view model.
     */
    private fun changeFilterList() {
        when (filterLevel) {
            FilterLevelEnum.REPORT_TYPE -> rvAdapter.replaceData(viewModel?.mReportTypeFilterList ?: emptyList())
            FilterLevelEnum.CHOSEN_REPORT -> rvAdapter.replaceData(viewModel?.reportChosenFilterList ?: emptyList())
            else -> {}
        }
    }

    /**
     * Resets only the active tab: the chosen-report list returns to "不限" alone, and the
     * report-type list ends with nothing checked.
     */
    private fun resetFilterDefault() {
        when(filterLevel) {
            FilterLevelEnum.CHOSEN_REPORT -> {
                viewModel?.reportChosenFilterList?.forEach {
                    it.isChecked = it.title == "不限"
                }
                rvAdapter.replaceData(viewModel?.reportChosenFilterList ?: emptyList())
            }
            FilterLevelEnum.REPORT_TYPE -> {
                viewModel?.mReportTypeFilterList?.forEach {
                    it.isChecked = false
                }
                rvAdapter.replaceData(viewModel?.mReportTypeFilterList ?: emptyList())
            }
            else -> {}
        }
    }

    /**
     * Only the type tab writes a cache entry: the titles of the checked types, or an empty list
     * when none are checked or the view model is missing.
     */
    private fun confirmFilter() {
        if (filterLevel == FilterLevelEnum.REPORT_TYPE) {
            FilterCacheHelper.restoreFilterCondition(
                FilterCacheType.REPORT_TYPE_CACHE,
                viewModel?.mReportTypeFilterList?.filter { it.isChecked }?.map { it.title }
                    ?.toMutableList() ?: mutableListOf()
            )
        }
        // Posted on both tabs, so observers of mFilterChangeNotify re-read the view-model lists
        // themselves after confirm.
        viewModel?.mFilterChangeNotify?.postValue(null)
        popupWindow.dismiss()
    }
}
