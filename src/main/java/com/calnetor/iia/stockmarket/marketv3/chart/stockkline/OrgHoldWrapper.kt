/*
 * Shows an institutional-holdings panel for a day on the K-line chart, bound onto an existing root
 * view and fed by two LiveData streams from ChartViewModel. A curOrgHoldDay emission on the day
 * chart opens the panel, finds the matching holdings date and requests its first page. Each
 * kLineOrgHoldList emission ends loading and sets the prev/next buttons, the date label and either
 * the list or the no-data state. The paging buttons and the retry action all go back through
 * fetchData, and hideView clears the stored date so a later retry does nothing.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.HoldBean
import com.calnetor.iia.stockmarket.common.f10service.bean.OrgHoldSharesBean
import com.calnetor.iia.stockmarket.databinding.StockmarketItemStockdetailOrgHoldBinding
import com.calnetor.iia.stockmarket.databinding.StockmarketStockdetailOrgHoldLayoutBinding
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType

/**
 * 机构持股
 */
class OrgHoldWrapper(
    private val rootView: View?,
    var chartViewModel: ChartViewModel?
) {
    /**
     * Stays null when rootView is null, so every later view access becomes a no-op.
     */
    private var binding: StockmarketStockdetailOrgHoldLayoutBinding? = null

    /**
     * Entry from kLineOrgHoldDateList whose date equals the selected K-line day; null after
     * hideView or when nothing matched.
     */
    private var orgHoldShares: OrgHoldSharesBean? = null

    init {
        initLiveData()
        initView()
    }

    @Suppress("MagicNumber")
    private fun initView() {
        // The let block returns the configured binding, so binding holds the bound layout and not
        // the last listener call.
        binding = rootView?.let { StockmarketStockdetailOrgHoldLayoutBinding.bind(it) }?.let {
            it.commonRecyclerview.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(it.root.context)
                    .color(ContextCompat.getColor(it.root.context,R.color.color_H2))
                    .size(1)
                    .build()
            )
            it.topView.setOnClickListener {
                hideView()
            }
            // An empty listener makes the bottom area consume taps, so only the top area and the
            // close icon dismiss the panel.
            it.bottomView.setOnClickListener { }
            it.ivClose.setOnClickListener {
                hideView()
            }
            it.tvPrev.setOnClickListener {
                onPrev()
            }
            it.tvNext.setOnClickListener {
                onNext()
            }
            it.statusView.setNoDataContent(it.root.context.getString(R.string.sorry_and_no_data))
            // Retrying re-requests the stored trade date and does nothing once hideView has
            // cleared it.
            it.statusView.setRefreshStatusListener {
                orgHoldShares?.let { shares ->
                    fetchData(shares.tradeDateStr)
                }
            }
            return@let it
        }
    }

    private fun initLiveData() {
        // Observers need a lifecycle owner, so data arrives only when the root view's context is a
        // FragmentActivity.
        if (rootView?.context is FragmentActivity) {
            (rootView.context as FragmentActivity).let { activity ->
                chartViewModel?.curOrgHoldDay?.observe(
                    activity,
                ) {
                    // Null days and any chart type other than DAY are ignored, leaving the panel
                    // as it was.
                    if (it != null && chartViewModel?.curKlineType == EKlineType.DAY) {

                        binding?.date?.text = it.date
                        binding?.root?.visibility = View.VISIBLE
                        // When no holdings date matches, orgHoldShares is null and fetchData is
                        // called with no trade date.
                        orgHoldShares = obtainOrgHoldShares(it)
                        fetchData(orgHoldShares?.tradeDateStr)
                    }
                }
                chartViewModel?.kLineOrgHoldList?.observe(
                    activity,
                ) {
                    hideLoading()
                    // A null page disables both paging buttons.
                    binding?.tvPrev?.isEnabled = it?.hasPrev ?: false
                    binding?.tvNext?.isEnabled = it?.hasNext ?: false
                    val orgHoldList = it?.curHoldList
                    // The label takes the first entry's trade date and falls back to "--" when the
                    // list is null or empty.
                    binding?.date?.text = it?.list?.getOrNull(0)?.tradeDateStr ?: "--"
                    val showContent = !orgHoldList.isNullOrEmpty()
                    binding?.groupContent?.visibility =
                        if (showContent) View.VISIBLE else View.GONE
                    if (showContent) {
                        // A new adapter is built for every page, replacing the previous rows.
                        binding?.commonRecyclerview?.adapter = OrgHoldAdapter(orgHoldList)
                    } else {
                        binding?.statusView?.onNoDataFail()
                    }
                }
            }
        }
    }

    fun hideView() {
        orgHoldShares = null
        binding?.root?.visibility = View.GONE
    }

    private fun onPrev() {
        // Requests the page before pageNow, never below 1: page 3 gives 2, page 1 gives 0 and is
        // raised to 1, and no loaded page gives 0, so 1.
        val current = chartViewModel?.kLineOrgHoldList?.value?.pageNow?.let { it - 1 } ?: 0
        fetchData(null, if (current <=1) 1 else current)
    }

    private fun onNext() {
        // No loaded page counts as page 1, so Next then asks for page 2; page 4 gives 5.
        val current = (chartViewModel?.kLineOrgHoldList?.value?.pageNow ?: 1) + 1
        fetchData(null, current)
    }

    /**
     * Paging passes only a page number with a null trade date.
     */
    private fun fetchData(tradeDate: String? = null, pageNow: Int? = null) {
        showLoading()
        chartViewModel?.requestOrgHold(tradeDate, pageNow)
    }

    /**
     * 查找与K线日期相同的机构持股日期数据
     *
     * @return 未找到时为 null
     */
    private fun obtainOrgHoldShares(klineBean: KLineBean): OrgHoldSharesBean? {
        return chartViewModel?.kLineOrgHoldDateList?.value
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.date == klineBean.date }
    }

    private fun showLoading() {
        // Hides the content group while loading; hideLoading only stops the status view, and the
        // observer then decides which group shows.
        binding?.run {
            statusView.showLoading()
            statusView.visibility = View.VISIBLE
            groupContent.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        binding?.statusView?.hideLoading()
    }

    /**
     * A null list gives zero rows.
     */
    class OrgHoldAdapter(private val datas: List<HoldBean>?) :
        RecyclerView.Adapter<OrgHoldViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrgHoldViewHolder {
            return OrgHoldViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.stockmarket_item_stockdetail_org_hold, parent, false)
            )
        }

        override fun onBindViewHolder(holder: OrgHoldViewHolder, position: Int) {
            holder.bindData(datas?.getOrNull(position))
        }

        override fun getItemCount(): Int {
            return datas?.size ?: 0
        }

    }

    class OrgHoldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = StockmarketItemStockdetailOrgHoldBinding.bind(view)

        fun bindData(bean: HoldBean?) {
            // A null item leaves the holder's views unchanged.
            if (bean == null) return
            binding.tvOrgName.text = bean.orgName
            binding.tvOrgTag.text = bean.orgType
            // Two lines in one view: held volume above held value.
            binding.tvOrgHoldStock.text = bean.holdVolStr + "\n" + bean.holdValStr
            binding.tvOrgHoldChg.text = bean.changeType
            binding.root.setOnClickListener {
                // A missing orgId is sent as 0 in the id query parameter of the organization page
                // opened through ARouter.
                val orgId = bean.orgId ?: 0L
                val uri =
                    Uri.parse("${CommonConfig.mRobotWebBaseUrl}/organization/info?id=${orgId}&hideNavBar=1")
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }
}
