/*
 * Shows a theme-segment list whose thirteen column headers act as sort controls, and passes the
 * chosen sort to a presenter that loads the data. onViewCreated binds the header TextViews, builds
 * an RvWrapper and a Presenter for the current skin theme, and wraps each header in a
 * ChildSortTextView with a listener. A header tap clears the other headers' sort states and
 * restarts loading at page 1 with a key taken from that header's text. Visibility changes start or
 * stop the presenter; before onViewCreated runs, presenter is null and these calls do nothing.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import android.view.View
import android.widget.TextView

import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.utils.SortKeyUtils
import com.calnetor.iia.stockmarket.common.view.ChildSortTextView

import skin.support.utils.SkinPreference

class ThemeSegmentDetailFragment: BaseFragment() {
    private var presenter: Presenter? = null

    private var rvWrapper: RvWrapper? = null

    /**
     * Category string sent to the presenter before every start, both on visibility and on sort
     * changes.
     */
    private val type = "theme"

    /**
     * The thirteen sort headers in column order; filled by onViewCreated and walked by resetSort
     * to clear every header except the tapped one.
     */
    private val sortHeaderList = arrayListOf<ChildSortTextView>()

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_fragment_market_v2_industry_segment_theme

    override fun onVisible(visible: Boolean) {
        if (visible) {
            // The type is set before start() so each load triggered by becoming visible uses this
            // fragment's category.
            presenter?.type = type
            presenter?.start()
        }
        super.onVisible(visible)
    }

    override fun onInvisible() {
        super.onInvisible()
        // Stopping after the base call ends the presenter's work while the fragment is hidden;
        // onVisible(true) starts it again.
        presenter?.stop()
    }

    private var tvChangePct: TextView? = null
    private var tvNetInflows: TextView? = null
    private var tvMainNetInflows: TextView? = null
    private var tvChgPct5: TextView? = null
    private var tvChgPct10: TextView? = null
    private var tvChgPct20: TextView? = null
    private var tvChgPct60: TextView? = null
    private var tvChgPctFy: TextView? = null
    private var tvMtkValue: TextView? = null
    private var tvNegMktValue: TextView? = null
    private var tvTurnoverRate: TextView? = null
    private var tvVolume: TextView? = null
    private var tvValue: TextView? = null

    override fun onViewCreated(rootView: View) {
        tvChangePct = rootView.findViewById(R.id.tv_change_pct)
        tvNetInflows = rootView.findViewById(R.id.tv_net_Inflows)
        tvMainNetInflows = rootView.findViewById(R.id.tv_main_net_Inflows)
        tvChgPct5 = rootView.findViewById(R.id.tv_chg_pct_5)
        tvChgPct10 = rootView.findViewById(R.id.tv_chg_pct_10)
        tvChgPct20 = rootView.findViewById(R.id.tv_chg_pct_20)
        tvChgPct60 = rootView.findViewById(R.id.tv_chg_pct_60)
        tvChgPctFy = rootView.findViewById(R.id.tv_chg_pct_fy)
        tvMtkValue = rootView.findViewById(R.id.tv_mtk_value)
        tvNegMktValue = rootView.findViewById(R.id.tv_neg_mkt_value)
        tvTurnoverRate = rootView.findViewById(R.id.tv_turnover_rate)
        tvVolume = rootView.findViewById(R.id.tv_volume)
        tvValue = rootView.findViewById(R.id.tv_value)

        // The wrapper and presenter are built again for each view creation so they bind to the
        // current view, with the headers' initial sort state. The previous presenter is stopped first.
        presenter?.stop()
        run {
            // any skin other than "light" uses the dark theme
            val theme =
                if ("light" == SkinPreference.getInstance().skinName)
                    EThemeColor.LIGHT
                else EThemeColor.DARK

            rvWrapper = RvWrapper(rootView.context, rootView, "type", theme)
            // The presenter is created with bindToLifecycle() from the base fragment, and the
            // wrapper gets a back-reference to it on the next lines, so the two refer to each
            // other.
            presenter = Presenter(rootView.context, rvWrapper as RvWrapper, bindToLifecycle())
            presenter?.type = type
            rvWrapper?.setPresenter(presenter)
        }

        // Only the change-percentage header starts in the REVERSE state; the other twelve use the
        // constructor's defaults.
        val sortHeader0 = ChildSortTextView(rootView.context, tvChangePct, ISortView.ESort.REVERSE, true)
        val sortHeader1 = ChildSortTextView(rootView.context, tvNetInflows)
        val sortHeader2 = ChildSortTextView(rootView.context, tvMainNetInflows)
        val sortHeader3 = ChildSortTextView(rootView.context, tvChgPct5)
        val sortHeader4 = ChildSortTextView(rootView.context, tvChgPct10)
        val sortHeader5 = ChildSortTextView(rootView.context, tvChgPct20)
        val sortHeader6 = ChildSortTextView(rootView.context, tvChgPct60)
        val sortHeader7 = ChildSortTextView(rootView.context, tvChgPctFy)
        val sortHeader8 = ChildSortTextView(rootView.context, tvMtkValue)
        val sortHeader9 = ChildSortTextView(rootView.context, tvNegMktValue)
        val sortHeader10 = ChildSortTextView(rootView.context, tvTurnoverRate)
        val sortHeader11 = ChildSortTextView(rootView.context, tvVolume)
        val sortHeader12 = ChildSortTextView(rootView.context, tvValue)

        // Clearing first stops a re-created view from adding a second set of headers, which
        // resetSort would otherwise also change.
        sortHeaderList.clear()
        sortHeaderList.add(sortHeader0);sortHeaderList.add(sortHeader1);sortHeaderList.add(sortHeader2)
        sortHeaderList.add(sortHeader3);sortHeaderList.add(sortHeader4);sortHeaderList.add(sortHeader5);
        sortHeaderList.add(sortHeader6);sortHeaderList.add(sortHeader7);sortHeaderList.add(sortHeader8);
        sortHeaderList.add(sortHeader9);sortHeaderList.add(sortHeader10);sortHeaderList.add(sortHeader11);
        sortHeaderList.add(sortHeader12)

        // Every listener follows the same order: it resets the other headers, then reloads. The
        // sort key comes from the header's current text, or an empty string if the TextView was
        // not found.
        sortHeader0.setSortChangedListener { eSort ->
            resetSort(sortHeader0)
            doSort(tvChangePct?.text?.toString()  ?: "", eSort)
        }
        sortHeader1.setSortChangedListener { eSort ->
            resetSort(sortHeader1)
            doSort(tvNetInflows?.text?.toString()  ?: "", eSort)
        }
        sortHeader2.setSortChangedListener { eSort ->
            resetSort(sortHeader2)
            doSort(tvMainNetInflows?.text?.toString()  ?: "", eSort)
        }
        sortHeader3.setSortChangedListener { eSort ->
            resetSort(sortHeader3)
            doSort(tvChgPct5?.text?.toString()  ?: "", eSort)
        }
        sortHeader4.setSortChangedListener { eSort ->
            resetSort(sortHeader4)
            doSort(tvChgPct10?.text?.toString()  ?: "", eSort)
        }
        sortHeader5.setSortChangedListener { eSort ->
            resetSort(sortHeader5)
            doSort(tvChgPct20?.text?.toString()  ?: "", eSort)
        }
        sortHeader6.setSortChangedListener { eSort ->
            resetSort(sortHeader6)
            doSort(tvChgPct60?.text?.toString()  ?: "", eSort)
        }
        sortHeader7.setSortChangedListener { eSort ->
            resetSort(sortHeader7)
            doSort(tvChgPctFy?.text?.toString()  ?: "", eSort)
        }
        sortHeader8.setSortChangedListener { eSort ->
            resetSort(sortHeader8)
            doSort(tvMtkValue?.text?.toString()  ?: "", eSort)
        }
        sortHeader9.setSortChangedListener { eSort ->
            resetSort(sortHeader9)
            doSort(tvNegMktValue?.text?.toString()  ?: "", eSort)
        }
        sortHeader10.setSortChangedListener { eSort ->
            resetSort(sortHeader10)
            doSort(tvTurnoverRate?.text?.toString()  ?: "", eSort)
        }
        sortHeader11.setSortChangedListener { eSort ->
            resetSort(sortHeader11)
            doSort(tvVolume?.text?.toString()  ?: "", eSort)
        }
        sortHeader12.setSortChangedListener { eSort ->
            resetSort(sortHeader12)
            doSort(tvValue?.text?.toString()  ?: "", eSort)
        }
    }

    /**
     * Turns a header label and sort state into the presenter's sortKey and sortType through
     * SortKeyUtils. It then resets to page 1 so the newly ordered list starts from the top, and
     * calls start() to reload. If the presenter has not been created, the call does nothing.
     */
    private fun doSort(text: String, sort: ISortView.ESort) {
        val key = SortKeyUtils.getSortKey(text)
        val type = SortKeyUtils.getSortType(sort)
        presenter?.let {
            it.sortType = type
            it.sortKey = key
            it.setCurPage(1)
            it.type = this.type
            it.start()
        }
    }

    /**
     * Sets every header except the tapped one to NORMAL. For example, tapping the turnover-rate
     * header leaves only that header showing a direction, while the other twelve return to NORMAL.
     */
    private fun resetSort(exclude: ChildSortTextView) {
        for (item in sortHeaderList) {
            if (item != exclude) {
                item.setSort(ISortView.ESort.NORMAL)
            }
        }
    }

    companion object {
        /**
         * The getter builds a new fragment on each access, so two reads give two separate
         * instances, each with its own presenter and headers.
         */
        val instance: ThemeSegmentDetailFragment
            get() = ThemeSegmentDetailFragment()
    }
}
