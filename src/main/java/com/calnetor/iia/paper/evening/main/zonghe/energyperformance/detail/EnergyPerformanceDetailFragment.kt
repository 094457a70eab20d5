/*
 * Shows one tab's stock list in a load-more recycler, with a header row at position 0 and
 * four-value rows below it that open a stock detail page on click. newInstance stores the tab
 * position and date as arguments. The first time the tab is visible, onVisible copies them into
 * this fragment's EnergyPerformanceDetailViewModel and requests page 1. RvWrapper, created in
 * onViewCreated, binds the recycler to that ViewModel and chooses header or row holders by
 * position.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceCellBean
import java.util.Locale

class EnergyPerformanceDetailFragment : BaseFragment() {
    companion object {

        private const val TAB_INDEX = "tabIndex"
        private const val TAB_DATE = "date"

        /**
         * Arguments survive fragment recreation, so onVisible reads position and date back from
         * them instead of keeping them in fields.
         */
        fun newInstance(position: Int, date: String): EnergyPerformanceDetailFragment {
            val f = EnergyPerformanceDetailFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_INDEX, position)
            bundle.putString(TAB_DATE, date)
            f.arguments = bundle
            return f
        }
    }

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so each tab has its own
     * instance and its own dataMap.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[EnergyPerformanceDetailViewModel::class.java]
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recyclerview_loadmore_status
    }

    override fun onViewCreated(rootView: View?) {
        // Without a context or root view no recycler can be set up, so the wrapper is skipped.
        if(context == null || rootView == null){
            return
        }
        RvWrapper(context!!, rootView, viewModel)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loading happens once, the first time this tab becomes visible to the user, so tabs never
        // opened send no request.
        if (isFirstVisible && userVisibleHint) {
            // -1 applies only when arguments are null; a missing key reads as 0 from getInt.
            val index = arguments?.getInt(TAB_INDEX) ?: -1
            viewModel.index = index
            // The server-time fallback applies only when the date argument is absent or null; an
            // empty string from newInstance is passed through unchanged.
            val date = arguments?.getString(TAB_DATE) ?: IiaTimeManager.format(
                Locale.CHINA,
                "yyyyMMdd",
                IiaTimeManager.getServerTimeStamp()
            )
            viewModel.date = date
            viewModel.startRequest(1)
        }
    }

    class RvWrapper(
        context: Context,
        rootView: View,
        model: BasePageViewModel<EnergyPerformanceCellBean>
    ) : BaseMoreRecyclerWrapper<EnergyPerformanceCellBean>(context, rootView, EThemeColor.DARK, model) {
        override fun getItemViewType(position: Int, t: EnergyPerformanceCellBean?): Int {
            // Position 0 is the blank header cell that the ViewModel inserts first, so it gets the
            // header layout.
            return if (position == 0) 0 else 1
        }

        override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
            return if(viewType == 0){
                LayoutInflater.from(context).inflate(R.layout.paper_evening_energy_performance_item_header, parent, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.paper_evening_4_value_item_2, parent, false)
            }
        }

        override fun createItemHolder(
            context: Context?,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): BaseHolder<EnergyPerformanceCellBean> {
            return if(viewType == 0){
                // The header holder binds nothing and registers no click.
                object : BaseHolder<EnergyPerformanceCellBean>(context, view){
                    override fun setContent(context: Context?, item: EnergyPerformanceCellBean?) {
                    }

                }
            } else {
                Holder(context, view)
            }

        }
    }

    class Holder(context: Context?, view: View) :
        BaseHolder<EnergyPerformanceCellBean>(context, view) {
        /**
         * Stored so the click listener set once in init navigates with whichever bean was bound
         * last; while it is null, clicks do nothing.
         */
        private var bean: EnergyPerformanceCellBean? = null

        private val tv0: TextView? = view.findViewById<TextView>(R.id.tv_value_0)
        private val tv1: TextView? = view.findViewById<TextView>(R.id.tv_value_1)
        private val tv2: TextView? = view.findViewById<TextView>(R.id.tv_value_2)
        private val tv3: TextView? = view.findViewById<TextView>(R.id.tv_value_3)

        init {
            RxJavaUtils.viewClick(view) {
                bean?.let {
                    ARouter.getInstance().build("/stock/detail").withSerializable("ticker", it.ticker).navigation()
                }
            }
        }
        override fun setContent(context: Context?, bean: EnergyPerformanceCellBean?) {
            this.bean = bean
            // A null bean leaves the previous texts in place.
            bean?.let {
                tv0?.text = it.name
                tv1?.text = it.relation
                tv2?.text = it.latestRise
                tv3?.text = it.last10Rise
            }
        }
    }
}
