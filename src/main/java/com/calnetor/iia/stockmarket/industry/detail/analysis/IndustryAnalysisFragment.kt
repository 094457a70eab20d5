/*
 * Shows an industry's analysis split into three segment tabs, each revealing its own group of
 * chart and table wrapper views. onViewCreated binds the views, sets up the tabs and registers
 * observers. Choosing a tab does two things: refreshView switches which wrappers are visible, and
 * the fragment-scoped view model is asked to load that tab's data for the ticker. Results arrive
 * through LiveData observers that push each value into its wrapper. The score and update date come
 * instead from the activity-scoped view model shared with the host activity.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.IndustryDetailViewModel
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.FundamentalAnnounceEventWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.FundamentalReportOrgWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.FundamentalTableWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.FundingSideFlowWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.FundingSideTableWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.TechSideRelativeIndexWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.TechSideTableWrapper
import com.calnetor.iia.stockmarket.industry.detail.analysis.cards.TechSideUpDownWrapper
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class IndustryAnalysisFragment: BaseFragment() {
    private var segmentTab: SegmentTabLayout? = null

    override fun getContentLayoutRes() = R.layout.stockmarket_industry_analysis_fragment

    /**
     * Scoped to this fragment, so tab data is held per fragment instance and survives
     * configuration changes.
     */
    private val viewModel by viewModels<IndustryAnalysisViewModel>()
    /**
     * Scoped to the host activity, so this instance is shared with the activity and with any other
     * fragment that asks for IndustryDetailViewModel.
     */
    private val acvityViewModel by activityViewModels<IndustryDetailViewModel>()

    private var fundSideTable: FundingSideTableWrapper? = null
    private var fundSideFlow: FundingSideFlowWrapper? = null
    private var techSideTable:TechSideTableWrapper? = null
    private var techSideUpDown:TechSideUpDownWrapper? = null
    private var techSideIndex:TechSideRelativeIndexWrapper? = null
    private var fundamentalTable:FundamentalTableWrapper? = null
    private var fundamentalChart:FundamentalReportOrgWrapper? = null
    private var fundamentalEvent:FundamentalAnnounceEventWrapper? = null
    private var tvScore: AppCompatTextView? = null
    private var tvScoreHint:AppCompatTextView? = null


    /**
     * Views are looked up before registerObserver runs, so observer callbacks never see unbound
     * wrappers from this view. Each wrapper is still nullable, because findViewById returns null
     * when the id is absent from the layout.
     */
    override fun onViewCreated(view: View?) {
        view?.apply {
            segmentTab = findViewById(R.id.segmentTab)
            fundSideTable = findViewById(R.id.fundSideTable)
            fundSideFlow = findViewById(R.id.fundSideFlow)
            techSideTable = findViewById(R.id.techSideTable)
            techSideUpDown = findViewById(R.id.techSideUpDown)
            techSideIndex = findViewById(R.id.techSideIndex)
            fundamentalTable = findViewById(R.id.fundamentalTable)
            fundamentalChart = findViewById(R.id.fundamentalChart)
            fundamentalEvent = findViewById(R.id.fundamentalEvent)
            tvScore = findViewById(R.id.tvScore)
            tvScoreHint = findViewById(R.id.tvScoreHint)
            segmentTab?.apply {
                // The array order fixes the tab indices that refreshView and switchTab rely on: 0
                // for the funding views, 1 for the technical views and 2 for the fundamental
                // views.
                setTabData(arrayOf("资金面", "技术面", "基本面"))
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        //切换tab页.初始化数据
                        refreshView(position)
                        viewModel.switchTab(position, ticker)
                    }

                    override fun onTabReselect(position: Int) {
                    }

                })
                //默认加载资金面
                currentTab = 0
            }
        }
        registerObserver()
    }

    /**
     * Only the first time the fragment becomes visible does it load tab 0. Later loads come only
     * from tab selections in the listener, so showing the fragment again does not refetch.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            if (isFirstVisible()) {
                //加载第一页
                viewModel.switchTab(0, ticker)
            }
        }
    }

    /**
     * Every branch sets all eight wrappers, so exactly one tab's group is visible at a time. Any
     * index other than 1 or 2, including out-of-range values, falls through to the funding group.
     * For example, 0 shows fundSideTable and fundSideFlow and hides the other six.
     */
    private fun refreshView(tabIndex: Int) {
        when(tabIndex){
            //技术面
            1 -> {
                // The apply block only skips the updates when the root view is null. The
                // assignments themselves go to this fragment's cached fields, not to views looked
                // up from mRootView.
                mRootView?.apply {
                    fundSideTable?.visibility = View.GONE
                    fundSideFlow?.visibility = View.GONE
                    techSideTable?.visibility = View.VISIBLE
                    techSideUpDown?.visibility = View.VISIBLE
                    techSideIndex?.visibility = View.VISIBLE
                    fundamentalTable?.visibility = View.GONE
                    fundamentalChart?.visibility = View.GONE
                    fundamentalEvent?.visibility = View.GONE
                }
            }
            //基本面
            2 -> {
                mRootView?.apply {
                    fundSideTable?.visibility = View.GONE
                    fundSideFlow?.visibility = View.GONE
                    techSideTable?.visibility = View.GONE
                    techSideUpDown?.visibility = View.GONE
                    techSideIndex?.visibility = View.GONE
                    fundamentalTable?.visibility = View.VISIBLE
                    fundamentalChart?.visibility = View.VISIBLE
                    fundamentalEvent?.visibility = View.VISIBLE
                }
            }
            //资金面
            else -> {
                mRootView?.apply {
                    fundSideTable?.visibility = View.VISIBLE
                    fundSideFlow?.visibility = View.VISIBLE
                    techSideTable?.visibility = View.GONE
                    techSideUpDown?.visibility = View.GONE
                    techSideIndex?.visibility = View.GONE
                    fundamentalTable?.visibility = View.GONE
                    fundamentalChart?.visibility = View.GONE
                    fundamentalEvent?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Read again on every access from the arguments set in newInstance. If there are no arguments
     * or no "ticker" key, it yields an empty string, which is what switchTab then receives.
     */
    private val ticker: String
        get() {
            return arguments?.getString("ticker") ?: ""
        }



    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added afresh on the next onViewCreated. Any exception thrown while registering is only
     * printed, and the observers not yet added by then are skipped.
     */
    private fun registerObserver() {
        try {
            //分数
            acvityViewModel.scoreResource.observe(viewLifecycleOwner,  { score ->
                tvScore?.text = "${score ?: "--"}"
            })

            //更新日期
            acvityViewModel.updateDateResource.observe(viewLifecycleOwner,  { date ->
                tvScoreHint?.text = "${date ?: "*月*日"}看多指数值"
            })

            //资金面-表格
            viewModel.fundsTableResource.observe(viewLifecycleOwner,  { fundList ->
                fundSideTable?.setTableData(fundList)
            })

            //资金面- 资金流变动
            viewModel.fundsFlowChartResource.observe(viewLifecycleOwner,  { flowData ->
                fundSideFlow?.setChartData(flowData)
            })

            //技术面-行业表
            viewModel.techSideTableResource.observe(viewLifecycleOwner,  { data ->
                techSideTable?.setTableData(data)
            })

            //技术面-行业涨跌
            viewModel.upDownPreviewResource.observe(viewLifecycleOwner,  { data ->
                techSideUpDown?.setUpDownData(data)
            })

            //技术面- 相对指数
            viewModel.industryRelativeIndexResource.observe(viewLifecycleOwner,  { data ->
                techSideIndex?.setChartData(data)
            })

            //基本面-表格
            viewModel.fundamentalTableResource.observe(viewLifecycleOwner,  { list ->
                fundamentalTable?.setTableData(list)
            })

            //基本面-研报机构分布
            viewModel.reportOrgChartResource.observe(viewLifecycleOwner,  { data ->
                fundamentalChart?.setChartData(data)
            })

            //基本面-事件预览
            viewModel.eventReviewResource.observe(viewLifecycleOwner,  { data ->
                fundamentalEvent?.setPreviewData(data)
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    companion object {
        /**
         * Stores the ticker under the same "ticker" key that the ticker getter reads. Building the
         * fragment any other way leaves the ticker empty.
         */
        fun newInstance(ticker: String): IndustryAnalysisFragment {
            val fragment = IndustryAnalysisFragment()
            val bundle = Bundle()
            bundle.putString("ticker", ticker)
            fragment.arguments = bundle
            return fragment
        }
    }
}
