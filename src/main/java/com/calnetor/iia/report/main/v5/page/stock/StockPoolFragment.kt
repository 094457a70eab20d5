/*
 * Shows a paged stock pool list behind an authorization check, with two header labels that switch
 * the sort. initView finds the header views and wires their clicks. initLiveData then creates the
 * fragment-scoped StockPoolViewModel, the list wrapper bound to it, and an activity-scoped
 * ReportViewModel whose productAuthResource decides whether the list group or the no-auth layout
 * is shown. Each sort click does four things in order: it resets the other label's icon, updates
 * the sort state, calls refresh on the wrapper, and shows the icon for the new sort type.
 */
package com.calnetor.iia.report.main.v5.page.stock

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel

class StockPoolFragment : BaseFragment(), ChildScrollController {
    private var rvWrapper: StockPoolRvWrapper? = null
    private var viewModel: StockPoolViewModel? = null
    private var reportViewModel: ReportViewModel? = null

    private var tvStockChgLabel: AppCompatTextView? = null
    private var tvStockDateLabel: AppCompatTextView? = null

    private var groupContainer: Group? = null
    private var noAuthLayout: View? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.report_fragment_stock_pool
    }

    override fun onViewCreated(rootView: View?) {
        // initView runs first, so its listeners reach rvWrapper, viewModel and reportViewModel
        // only through null-safe calls, since those are assigned later in initLiveData.
        initView()
        initLiveData()
    }

    private fun initView() {
        mRootView?.let {
            tvStockChgLabel = it.findViewById(R.id.tv_stock_chg_label)
            tvStockDateLabel = it.findViewById(R.id.tv_stock_date_label)
            groupContainer = it.findViewById(R.id.group_container)
            noAuthLayout = it.findViewById(R.id.no_auth_layout)

            // Passes the tools link from the shared ReportViewModel, or null when that model was
            // never obtained because the context is not a FragmentActivity.
            it.findViewById<View>(R.id.iv_no_auth)
                    ?.setOnClickListener {
                        ReportUtils.subscribeAiPaper(reportViewModel?.getToolsLink())
                    }
            // Only one label shows a sort arrow at a time. The icon is read after sortToInDate so
            // it reflects the new sortType: from inDate/down, a tap gives up and the top arrow.
            tvStockDateLabel?.setOnClickListener {
                tvStockChgLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        0, R.drawable.report_ic_sort_default, 0)
                viewModel?.sortToInDate()
                rvWrapper?.refresh()
                tvStockDateLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        viewModel?.obtainSortIconRes() ?: R.drawable.report_ic_sort_default, 0)
            }
            tvStockChgLabel?.setOnClickListener {
                tvStockDateLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        0, R.drawable.report_ic_sort_default, 0)
                viewModel?.sortToHighestRet()
                rvWrapper?.refresh()
                tvStockChgLabel?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        viewModel?.obtainSortIconRes() ?: R.drawable.report_ic_sort_default, 0)
            }
        }
    }

    private fun initLiveData() {
        // Scoped to this fragment, so each instance keeps its own sort state.
        viewModel = ViewModelProvider(this).get(StockPoolViewModel::class.java)
        mRootView?.let {
            viewModel?.let { vm ->
                rvWrapper = StockPoolRvWrapper(it.context, it, vm,
                        true).apply {
                    recyclerView?.tag = "report_stock_pool_list"
                }
            }
        }
        val activity = context
        if (activity is FragmentActivity) {
            // Scoped to the hosting activity so the authorization state is shared. Observing with
            // viewLifecycleOwner ties updates to this view's lifetime.
            reportViewModel = ViewModelProvider(activity).get(ReportViewModel::class.java).also {
                // A null bean, or a hasAuth that is false or null, shows the no-auth layout. Only
                // true shows the list and requests page 1, which clears the stored list first.
                it.productAuthResource?.observe(viewLifecycleOwner, Observer { hasAuthBean ->
                    if (hasAuthBean?.hasAuth == true) {
                        // 展示容器
                        // 访问列表数据
                        showContainer()
                        viewModel?.startRequest(1)
                    } else {
                        showNoAuth()
                    }
                })
            }
        }
    }

    /**
     * 展示容器
     */
    private fun showContainer() {
        groupContainer?.visibility = View.VISIBLE
        noAuthLayout?.visibility = View.GONE
    }

    /**
     * 展示未授权蒙层
     */
    private fun showNoAuth() {
        groupContainer?.visibility = View.GONE
        noAuthLayout?.visibility = View.VISIBLE
    }

    override fun enableChildScroll(enable: Boolean) {
        rvWrapper?.setCanRefresh(enable)
    }

    companion object {
        /**
         * Attaches an empty argument Bundle.
         */
        fun newInstance(): StockPoolFragment {
            val fragment = StockPoolFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
