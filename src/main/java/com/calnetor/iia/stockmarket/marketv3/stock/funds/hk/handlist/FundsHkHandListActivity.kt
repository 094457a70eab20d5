/*
 * Shows the full list of entries for one ticker, with three sort headers. Each row shows a name, a
 * market value, a colored change value and a hold volume. ARouter fills `ticker` from the launch
 * extras before it is copied into the view model. The sort headers write a sort key and a
 * direction into the view model and call `onRefresh` only when one of the two setters returns
 * true. `ScrollRvWrapper` gives the view model's list the row layout and the `Holder` that binds
 * each `FundsHkHoldShareListBean`.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.SortTextView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsHkHoldShareListBean
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

class FundsHkHandListActivity : BaseTitleActivity() {

    /**
     * Filled by `ARouter.inject` from the extra with the same name. If it stays null, `onCreate`
     * never sets the view model's ticker and never refreshes.
     */
    @JvmField
    @Autowired
    var ticker:String?= null

    private val viewModel: FundsHkHandListViewModel by viewModels()

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_stock_funds_hk_hand_list_activity
    }

    /**
     * Each header's listener resets the other two to `NORMAL`, so at most one header is left
     * showing a direction by these listeners.
     */
    private var marketValueSort : SortTextView? = null
    private var increaseVolSort : SortTextView? = null
    private var holdVolSort: SortTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the `ticker?.let` block at the end of `onCreate`, or `ticker` is still
        // null there and nothing loads.
        ARouter.getInstance().inject(this)
        setTitleStr("港资持股详情")
        val rootView = rootView
        // No reference to the wrapper is kept; it is built only for what its constructor does with
        // the root view and the view model.
        ScrollRvWrapper(this, rootView, viewModel)

        marketValueSort = object : SortTextView(this, findViewById(R.id.tv_hand_value_sort), ISortView.ESort.NORMAL){
            override fun normalSortIconId() = R.drawable.common_ic_sort_normal_light

            override fun downSortIconId() = R.drawable.common_ic_sort_down_light

            override fun upSortIconId() = R.drawable.common_ic_sort_up_light
        }
        // This header has no unsorted state: both `NORMAL` and `POSITIVE` request `marketValue`
        // descending, and `REVERSE` requests ascending. For example, if the view model already
        // holds `marketValue`/`down`, going from `NORMAL` to `POSITIVE` makes neither setter
        // return true, so no refresh happens.
        marketValueSort?.setSortChangedListener {
            it?.let { sort ->
                val changedKey = viewModel.setSortKeyValue("marketValue")
                when(sort){
                    ISortView.ESort.NORMAL, ISortView.ESort.POSITIVE -> {
                        val changedSort = viewModel.setSortTypeValue("down")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    ISortView.ESort.REVERSE -> {
                        val changedSort = viewModel.setSortTypeValue("up")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    else -> {}
                }
                increaseVolSort?.setSort(ISortView.ESort.NORMAL)
                holdVolSort?.setSort(ISortView.ESort.NORMAL)
            }
        }

        increaseVolSort = object : SortTextView(this, findViewById(R.id.tv_hand_change_sort), ISortView.ESort.NORMAL){
            override fun normalSortIconId() = R.drawable.common_ic_sort_normal_light

            override fun downSortIconId() = R.drawable.common_ic_sort_down_light

            override fun upSortIconId() = R.drawable.common_ic_sort_up_light
        }
        // `NORMAL` falls back to the default order, `marketValue` descending. `POSITIVE` sorts by
        // `increaseVol` descending, and `REVERSE` sorts by `increaseVol` ascending.
        increaseVolSort?.setSortChangedListener {
            it?.let { sort ->
                when(sort){
                    ISortView.ESort.NORMAL -> {
                        val changedKey = viewModel.setSortKeyValue("marketValue")
                        val changedSort = viewModel.setSortTypeValue("down")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    ISortView.ESort.POSITIVE -> {
                        val changedKey = viewModel.setSortKeyValue("increaseVol")
                        val changedSort = viewModel.setSortTypeValue("down")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    ISortView.ESort.REVERSE -> {
                        val changedKey = viewModel.setSortKeyValue("increaseVol")
                        val changedSort = viewModel.setSortTypeValue("up")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    else -> {}
                }
                holdVolSort?.setSort(ISortView.ESort.NORMAL)
                marketValueSort?.setSort(ISortView.ESort.NORMAL)
            }
        }

        holdVolSort = object : SortTextView(this, findViewById(R.id.tv_hand_count_sort), ISortView.ESort.NORMAL){
            override fun normalSortIconId() = R.drawable.common_ic_sort_normal_light

            override fun downSortIconId() = R.drawable.common_ic_sort_down_light

            override fun upSortIconId() = R.drawable.common_ic_sort_up_light
        }
        // Same pattern as the change-volume header, but with the key `holdVol`. Its `NORMAL` state
        // also falls back to `marketValue` descending.
        holdVolSort?.setSortChangedListener {
            it?.let { sort ->
                when(sort){
                    ISortView.ESort.NORMAL -> {
                        val changedKey = viewModel.setSortKeyValue("marketValue")
                        val changedSort = viewModel.setSortTypeValue("down")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    ISortView.ESort.POSITIVE -> {
                        val changedKey = viewModel.setSortKeyValue("holdVol")
                        val changedSort = viewModel.setSortTypeValue("down")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    ISortView.ESort.REVERSE -> {
                        val changedKey = viewModel.setSortKeyValue("holdVol")
                        val changedSort = viewModel.setSortTypeValue("up")
                        if (changedKey || changedSort){
                             viewModel.onRefresh()
                        }
                    }
                    else -> {}
                }
                increaseVolSort?.setSort(ISortView.ESort.NORMAL)
                marketValueSort?.setSort(ISortView.ESort.NORMAL)
            }
        }

        // The first load happens here, only after the view model has its ticker, so every request
        // the sort headers trigger later reuses that same ticker.
        ticker?.let {
            viewModel.ticker = it
            viewModel.onRefresh()
        }

    }

    /**
     * Gives the base wrapper the row layout and a new `Holder` for each row. `viewType` and the
     * passed `viewHolder` are not used to pick the holder.
     */
    class ScrollRvWrapper(context: Context, rootView: View, viewModel: BasePageViewModel<FundsHkHoldShareListBean>?) : BaseHorizontalScrollRecyclerWrapper<FundsHkHoldShareListBean>(context, rootView, EThemeColor.LIGHT, viewModel){
        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.stockmarket_stock_funds_hk_hand_list_long_item, parent, false)
        }

        override fun createScrollitemHolder(
            context: Context?,
            view: View?,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): BaseHolder<FundsHkHoldShareListBean> {
            return Holder(context, view)
        }

    }

    /**
     * Looks up the four row views once, at construction. If `view` is null, every field is null
     * and each `setContent` assignment is skipped through `?.`.
     */
    class Holder(context: Context?, view: View?) : BaseHolder<FundsHkHoldShareListBean>(context, view){

        private val tvHandName = view?.findViewById<TextView>(R.id.tv_hand_name)
        private val tvHandValue= view?.findViewById<TextView>(R.id.tv_hand_value)
        private val tvHandChange= view?.findViewById<TextView>(R.id.tv_hand_change)
        private val tvHandCount= view?.findViewById<TextView>(R.id.tv_hand_count)

        /**
         * A null bean leaves the row's previous texts and color as they were.
         */
        override fun setContent(context: Context?, bean: FundsHkHoldShareListBean?) {
            bean?.let {
                tvHandName?.text = bean.shcName
                tvHandValue?.text = bean.marketValueStr
                tvHandChange?.text = bean.increaseVolStr
                // Only the change column is colored, based on the numeric `increaseVol`. The other
                // columns show the bean's preformatted strings as they are.
                tvHandChange?.setTextColor(MarketViewUtils.getMarketThemeLightColor(bean.increaseVol))
                tvHandCount?.text = bean.holdVolStr
            }

        }
    }

}
