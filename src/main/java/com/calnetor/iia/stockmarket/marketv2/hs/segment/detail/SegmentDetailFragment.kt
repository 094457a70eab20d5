/*
 * Shows a list of market segments, with eight column headers that each sort the list. The segment
 * type comes from the "type" argument and defaults to "industry". onViewCreated binds the headers,
 * builds an RvWrapper and a Presenter for the current type and skin theme, and links the two to
 * each other. Tapping a header clears the other headers through resetSort, then doSort turns the
 * header's text into a sort key and restarts the presenter on page 1. onVisible starts the
 * presenter and onInvisible stops it.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.utils.SortKeyUtils
import com.calnetor.iia.stockmarket.common.view.ChildSortTextView

import skin.support.utils.SkinPreference

class SegmentDetailFragment: BaseFragment() {

    private var tvChangePct: TextView? = null
    private var tvUpCount: TextView? = null
    private var tvDownCount: TextView? = null
    private var tvUpLimitCount: TextView? = null
    private var tvDownLimitCount: TextView? = null
    private var tvTurnoverRate: TextView? = null
    private var tvVolume: TextView? = null
    private var tvValue: TextView? = null

    /**
     * Holds the eight header wrappers in column order, so resetSort can reach every header and
     * leave only one showing a sort direction. It is cleared before it is refilled, so a recreated
     * view does not keep headers from an earlier view.
     */
    private val sortHeaderList = ArrayList<ChildSortTextView>()

    private var rvWrapper: RvWrapper? = null
    /**
     * Segment type passed to the presenter. It starts as "industry" and is replaced in
     * onViewCreated by the "type" argument when one is present.
     */
    private var type = "industry"

    private var presenter: Presenter? = null

    companion object {
        /**
         * Stores type under the "type" key, which onViewCreated reads back. Creating the fragment
         * through this factory guarantees that arguments is non-null there.
         */
        fun getInstance(type: String): SegmentDetailFragment {
            val fragment = SegmentDetailFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_fragment_market_v2_industry_segment
    }

    /**
     * The type is copied in before start so the request uses the current segment. Before
     * onViewCreated, presenter is null and this does nothing.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        if (userVisibleHint) {
            presenter?.type = type
            presenter?.start()
        }
        super.onVisible(userVisibleHint)
    }

    override fun onInvisible() {
        super.onInvisible()
        presenter?.stop()
    }

    override fun onViewCreated(rootView: View) {
        tvChangePct = rootView.findViewById(R.id.tv_change_pct)
        tvUpCount = rootView.findViewById(R.id.tv_up_count)
        tvDownCount = rootView.findViewById(R.id.tv_down_count)
        tvUpLimitCount = rootView.findViewById(R.id.tv_up_limit_count)
        tvDownLimitCount = rootView.findViewById(R.id.tv_down_limit_count)
        tvTurnoverRate = rootView.findViewById(R.id.tv_turnover_rate)
        tvVolume = rootView.findViewById(R.id.tv_volume)
        tvValue = rootView.findViewById(R.id.tv_value)

        // Precondition: arguments must be set, for example through getInstance, because !! throws
        // when they are null.
        val bundle = arguments!!
        type = bundle.getString("type") ?: "industry"
        // The wrapper and presenter are built again for each view creation so they bind to the
        // current view. The previous presenter is stopped first.
        presenter?.stop()
        // Only the skin name "light" selects EThemeColor.LIGHT; any other name, null included,
        // selects DARK.
        val theme = SkinPreference.getInstance().skinName
        rvWrapper = RvWrapper(rootView.context, rootView, type, if ("light" == theme) EThemeColor.LIGHT else EThemeColor.DARK)
        presenter = Presenter(rootView.context, rvWrapper!!, bindToLifecycle())
        presenter?.type = type
        // Gives the wrapper the same presenter instance that the fragment starts, stops and sorts.
        rvWrapper?.presenter = presenter

        // Only the change-percent header is built with an initial REVERSE sort and the extra true
        // flag. The other seven use the constructor defaults.
        val changePct = ChildSortTextView(rootView.context, tvChangePct, ISortView.ESort.REVERSE, true)
        val upCount =  ChildSortTextView(rootView.context, tvUpCount)
        val downCount =  ChildSortTextView(rootView.context, tvDownCount)
        val upLimitCount =  ChildSortTextView(rootView.context, tvUpLimitCount)
        val downLimitCount =  ChildSortTextView(rootView.context, tvDownLimitCount)
        val turnoverRate =  ChildSortTextView(rootView.context, tvTurnoverRate)
        val volume =  ChildSortTextView(rootView.context, tvVolume)
        val value =  ChildSortTextView(rootView.context, tvValue)

        sortHeaderList.clear()
        sortHeaderList.add(changePct)
        sortHeaderList.add(upCount)
        sortHeaderList.add(downCount)
        sortHeaderList.add(upLimitCount)
        sortHeaderList.add(downLimitCount)
        sortHeaderList.add(turnoverRate)
        sortHeaderList.add(volume)
        sortHeaderList.add(value)

        // Each listener first resets every other header, then sorts using the header's displayed
        // text. A missing view gives "". Changing a header's label therefore changes the text that
        // SortKeyUtils.getSortKey receives.
        changePct.setSortChangedListener { sort ->
            resetSort(changePct)
            doSort(tvChangePct?.text?.toString() ?: "" , sort)
        }
        upCount.setSortChangedListener { sort ->
            resetSort(upCount)
            doSort(tvUpCount?.text?.toString() ?: "" , sort)
        }
        downCount.setSortChangedListener { sort ->
            resetSort(downCount)
            doSort(tvDownCount?.text?.toString() ?: "" , sort)
        }
        upLimitCount.setSortChangedListener { sort ->
            resetSort(upLimitCount)
            doSort(tvUpLimitCount?.text?.toString() ?: "" , sort)
        }
        downLimitCount.setSortChangedListener { sort ->
            resetSort(downLimitCount)
            doSort(tvDownLimitCount?.text?.toString() ?: "" , sort)
        }
        turnoverRate.setSortChangedListener { sort ->
            resetSort(turnoverRate)
            doSort(tvTurnoverRate?.text?.toString() ?: "" , sort)
        }
        volume.setSortChangedListener { sort ->
            resetSort(volume)
            doSort(tvVolume?.text?.toString() ?: "" , sort)
        }
        value.setSortChangedListener { sort ->
            resetSort(value)
            doSort(tvValue?.text?.toString() ?: "" , sort)
        }
    }

    /**
     * The sort field and direction are set together with curPage = 1, so a new sort reloads from
     * the first page rather than the page last reached. The type is set again before start so the
     * request matches this fragment.
     */
    private fun doSort(sortText: String, sort: ISortView.ESort) {
        val sortKey = SortKeyUtils.getSortKey(sortText)
        val sortType = SortKeyUtils.getSortType(sort)

        presenter?.apply {
            this.sortType = sortType
            this.sortKey = sortKey
            this.curPage = 1
            this.type = this@SegmentDetailFragment.type
            start()
        }
    }

    /**
     * Sets every header except exclusive to NORMAL. The clicked header keeps the state it just
     * changed to.
     */
    private fun resetSort(exclusive: ChildSortTextView) {
        sortHeaderList.forEach {
            if (it != exclusive) {
                it.setSort(ISortView.ESort.NORMAL)
            }
        }
    }
}
