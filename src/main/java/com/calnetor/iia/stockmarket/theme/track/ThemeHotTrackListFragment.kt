/*
 * Shows a sortable list of hot theme-tracking entries: a row of sort headers sits above a list
 * that a Presenter and RvWrapper drive, with data from a view model scoped to the activity.
 * Tapping a header clears the other headers and asks the presenter to reload from page 1 with the
 * new key and order. A sort pushed into the view model from outside highlights the matching
 * header. The presenter starts and stops as the fragment becomes visible or hidden.
 */
package com.calnetor.iia.stockmarket.theme.track

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.calnetor.common_view.inter.view.ISortView.ESort
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.utils.SortKeyUtils
import com.calnetor.iia.stockmarket.common.view.ChildSortTextView
import com.calnetor.iia.stockmarket.databinding.StockmarketFragmentThemeHotTrackListBinding
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModel
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModelOwner
import skin.support.annotation.DisableSkin

@DisableSkin
class ThemeHotTrackListFragment : BaseFragment(), IThemeHotTrackFakeViewModelOwner {

    private var binding: StockmarketFragmentThemeHotTrackListBinding? = null
    /**
     * Scoped to the host activity, so any holder of the same activity gets this instance through
     * getFakeViewModel and can push sort options into it.
     */
    private val viewModel: ThemeHotTrackListViewModel by activityViewModels()
    private var rvWrapper: RvWrapper? = null
    private var presenter: Presenter? = null
    private var sortKey: String? = null
    /**
     * Maps each sort field name to its header view; resetSort walks these values so that only one
     * header shows an order at a time.
     */
    private val sortHeaderList = mutableMapOf<String, ChildSortTextView>()

    override fun getFakeViewModel(): IThemeHotTrackFakeViewModel = viewModel

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_fragment_theme_hot_track_list
    }

    override fun onViewCreated(rootView: View?) {
        // The binding is built from the container view rather than inflated here; if that view is
        // missing, binding stays null and initView sets up neither the list nor the sort headers.
        binding = rootView?.findViewById<View>(R.id.stockmarket_rl_container)?.let {
            StockmarketFragmentThemeHotTrackListBinding.bind(it)
        }
        initView()
        initLiveData()
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        // The first visible pass is skipped; later returns to view restart the presenter, pairing
        // with the stop in onInvisible.
        if (isVisibleToUser && !isFirstVisible()) {
            presenter?.start()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        presenter?.stop()
    }

    private fun initView() {
        binding?.let {
            // Created only once per fragment instance; later calls reuse the existing wrapper and
            // presenter.
            if (rvWrapper == null) {
                rvWrapper = RvWrapper(it.root.context, it.root, EThemeColor.LIGHT)
                presenter = Presenter(it.root.context, rvWrapper!!, viewModel, bindToLifecycle())
                rvWrapper!!.setPresenter(presenter!!)
            }

            val sortHeader = it.stockmarketTitleBar
            // Only the change-percent header starts in REVERSE; every other header passes no order
            // and so starts NORMAL.
            initOption("chgPct", sortHeader.tvChangePct, ESort.REVERSE)
            initOption("netInflows", sortHeader.tvNetInflows)
            initOption("netMainInflow", sortHeader.tvMainNetInflows)
            initOption("chgPct5", sortHeader.tvChgPct5)
            initOption("chgPct10", sortHeader.tvChgPct10)
            initOption("chgPct20", sortHeader.tvChgPct20)
            initOption("chgPct60", sortHeader.tvChgPct60)
            initOption("chgPctFY", sortHeader.tvChgPctFy)
            initOption("mktValue", sortHeader.tvMtkValue)
            initOption("negMktValue", sortHeader.tvNegMktValue)
            initOption("turnoverRate", sortHeader.tvTurnoverRate)
            initOption("volume", sortHeader.tvVolume)
            initOption("value", sortHeader.tvValue)
        }
    }

    private fun initLiveData() {
        activity?.let {
            // Observed with the fragment's view as lifecycle owner. The second value of the triple
            // is the sort field given to updateOptions; a field with no registered header changes
            // nothing.
            viewModel.options.observe(viewLifecycleOwner) { (einTheme, sortType, sort) ->
                // Highlight the header of the externally selected sort field
                if (sortKey != sortType) {
                    sortHeaderList[sortType]?.apply {
                        setSort(ESort.REVERSE)
                        resetSort(this)
                    }
                }
            }
        }
    }

    private fun initOption(sortField: String, textView: TextView, defaultSort: ESort = ESort.NORMAL) {
        ChildSortTextView(context, textView, defaultSort, true).let {
            sortHeaderList[sortField] = it
            it.setSortChangedListener { sort ->
                resetSort(it)
                // The sort key is looked up from the header's displayed text, not from sortField,
                // so each label must be text that SortKeyUtils recognises.
                doSort(textView.text.toString(), sort)
            }
        }
    }

    private fun resetSort(exclusive: ChildSortTextView) {
        sortHeaderList.values.forEach {
            if (it != exclusive) {
                it.setSort(ESort.NORMAL)
            }
        }
    }

    private fun doSort(bizType: String, sort: ESort) {
        // This local sortKey shadows the field of the same name, which is left untouched here.
        val sortKey = SortKeyUtils.getSortKey(bizType)
        val sortType = SortKeyUtils.getSortType(sort)

        presenter?.let {
            it.sortType = sortType
            it.sortKey = sortKey
            // Resetting to page 1 makes the new order load from the top instead of continuing the
            // earlier paging.
            it.setCurPage(1)
            it.start()
        }
    }
}
