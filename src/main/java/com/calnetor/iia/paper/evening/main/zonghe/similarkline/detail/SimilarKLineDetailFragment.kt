/*
 * Renders one tab of the similar K-line detail as a paged list. newInstance stores the tab index
 * and date in the fragment arguments. The first time the page becomes visible, onVisible loads
 * them into the view model and requests page 1. RvWrapper shares that view model and displays what
 * it loads: a header row at position 0, then rows drawn by Holder. Tapping a data row opens the
 * stock detail route for that row's ticker.
 */
package com.calnetor.iia.paper.evening.main.zonghe.similarkline.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineCellBean

import java.util.Locale

class SimilarKLineDetailFragment : BaseFragment() {
    companion object {
        /**
         * The "tabIndex" and "date" keys are read back in onVisible, so both places must use the
         * same spelling.
         */
        fun newInstance(position: Int, date: String): SimilarKLineDetailFragment {
            return SimilarKLineDetailFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putInt("tabIndex", position)
                    bundle.putString("date", date)
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so each tab gets its own view model. The same instance feeds
     * RvWrapper and receives the index and date in onVisible.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SimilarKLineDetailViewModel::class.java] }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recyclerview_loadmore_status
    }

    override fun onViewCreated(rootView: View?) {
        context?.let { context ->
            rootView?.apply {
                // The wrapper is not stored. It binds the list view in rootView to viewModel at
                // construction.
                SimilarKLineDetailFragment.RvWrapper(context, this, viewModel)
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loading runs only on the first visible pass, so tabs never opened send no request and
        // returning to a tab does not reload it.
        if (isFirstVisible() && userVisibleHint) {
            // getInt returns 0 for a missing key, so -1 appears only when arguments is null.
            viewModel.setIndex(arguments?.getInt("tabIndex") ?: -1)
            // The server-time fallback, formatted as yyyyMMdd, is used only when the string is
            // absent. The activity's default empty date is a present value and is passed through
            // unchanged.
            viewModel.setDate(arguments?.getString("date") ?: IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.getServerTimeStamp()))
            viewModel.startRequest(1)
        }
    }

    class RvWrapper(
            context: Context,
            rootView: View,
            model: BasePageViewModel<SimilarKLineCellBean>
    ) : BaseMoreRecyclerWrapper<SimilarKLineCellBean>(context, rootView, EThemeColor.DARK, model) {

        override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
            // View type 0, which only position 0 gets, inflates the header layout. Every other
            // position inflates the three-value row.
            return if (viewType == 0) {
                LayoutInflater.from(context).inflate(R.layout.paper_evening_similar_k_line_item_header, parent, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.paper_evening_3_value_item_2, parent, false)
            }
        }

        override fun createItemHolder(context: Context?, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<SimilarKLineCellBean> {
            return if (viewType == 0) {
                object: BaseHolder<SimilarKLineCellBean>(context, view) {
                    /**
                     * The header holder ignores its bean, so whatever item sits at position 0 is
                     * never drawn.
                     */
                    override fun setContent(context: Context?, bean: SimilarKLineCellBean?) {}
                }
            } else {
                SimilarKLineDetailFragment.Holder(context, view)
            }
        }

        override fun getItemViewType(position: Int, bean: SimilarKLineCellBean?): Int {
            // The type depends only on position, never on the bean.
            return if (position == 0) 0 else 1
        }

    }

    class Holder(context: Context?, view: View): BaseHolder<SimilarKLineCellBean>(context, view) {
        /**
         * Kept so the click listener, installed once in init, navigates with whichever item is
         * currently bound. Before the first bind it is null and taps do nothing.
         */
        private var bean: SimilarKLineCellBean? = null
        private var tv0: TextView? = null
        private var tv1: TextView? = null
        private var tv2: TextView? = null
        init {
            tv0 = view.findViewById(R.id.tv_value_0)
            tv1 = view.findViewById(R.id.tv_value_1)
            tv2 = view.findViewById(R.id.tv_value_2)

            RxJavaUtils.viewClick(view) {
                if (bean != null) {
                    ARouter.getInstance()
                        .build("/stock/detail")
                        .withSerializable("ticker", bean?.ticker)
                        .navigation()
                }
            }
        }

        override fun setContent(context: Context?, bean: SimilarKLineCellBean?) {
            this.bean = bean
            // When bean or context is null, the texts and colors keep their previous values from
            // the last time this holder was bound.
            if (bean != null && context != null) {
                tv0?.text = bean.name
                // The name always uses one fixed color. The two rise columns take their color
                // resource ids from the bean.
                tv0?.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
                tv1?.text = bean.latestRise
                tv1?.setTextColor(ContextCompat.getColor(context, bean.latestRiseColor))
                tv2?.text = bean.future10Rise
                tv2?.setTextColor(ContextCompat.getColor(context, bean.future10RiseColor))
            }
        }
    }
}
