/*
 * Shows up to three senior-manager rows on a stock's F10 card, each starting collapsed and
 * toggling open or closed when tapped. Setting viewModel subscribes to its managerData; visible()
 * then asks the view model for manager data until the first emission arrives. The observer fills
 * rows from the first three list entries, and companion helpers put "--" in place of missing
 * fields. Tapping the header opens the stock's executive web page through ARouter and records a
 * click event. viewModel must be set before visible() runs, or no request is made.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ManagerNetBean
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.f10.view.SeniorManagerContentView
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

/**
 * 个股行情 F10 信息 公司高管
 */
class F10SeniorManagerView : BaseStatusCardView {
    private var titleView: TitleMoreView? = null
    private var smv1: SeniorManagerContentView? = null
    private var smv2: SeniorManagerContentView? = null
    private var smv3: SeniorManagerContentView? = null
    private var tvEmpty: TextView? = null
    /**
     * Set only when the observer receives an emission, not when the request is sent, so each
     * visible() call before the first response sends the request again.
     */
    private var hasRequest = false
    var viewModel: F10BriefViewModel? = null
        set(value) {
            field = value
            initViewModel(value)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayout(): Int {
        return R.layout.stockmarket_view_f10_senior_manager
    }

    override fun destroy() {
    }

    override fun onViewCreated(view: View?) {
        smv1 = view?.findViewById(R.id.smv_1)
        smv2 = view?.findViewById(R.id.smv_2)
        smv3 = view?.findViewById(R.id.smv_3)
        titleView = view?.findViewById(R.id.title_view)
        tvEmpty = view?.findViewById(R.id.tv_empty)
        // Rows start collapsed; each row's own click listener then flips its state.
        smv1?.isExpand = false
        smv2?.isExpand = false
        smv3?.isExpand = false
        smv1?.setOnClickListener {
            if (it is SeniorManagerContentView) {
                val isExpand = it.isExpand
                it.isExpand = !isExpand
            }
        }
        smv2?.setOnClickListener {
            if (it is SeniorManagerContentView) {
                val isExpand = it.isExpand
                it.isExpand = !isExpand
            }
        }
        smv3?.setOnClickListener {
            if (it is SeniorManagerContentView) {
                val isExpand = it.isExpand
                it.isExpand = !isExpand
            }
        }
        titleView?.setOnClickListener {
            // Without a view model or stock bean, the tap does nothing and no click is tracked.
            val stockBean = viewModel?.stockBean ?: return@setOnClickListener
            // The stock code is appended to the configured base URL as it is, so the ticker
            // parameter carries the raw code.
            val url = CommonConfig.mRobotWebBaseUrl + "/stockf/info?tab=executive&ticker=" + stockBean.code;
            ARouter.getInstance().build(Uri.parse(url)).navigation()

            StockMarketTrackUtils.clickF10CardHeaderTrack("公司高管");
        }
    }

    private fun initViewModel(vm: F10BriefViewModel?) {
        vm?.let {
            // The observer's lifetime is tied to the hosting activity, so this card's context must
            // be a FragmentActivity for the cast to succeed.
            it.managerData?.observe(context as FragmentActivity, Observer { data ->
                hasRequest = true

                // Null or empty shows the empty hint and leaves the rows with whatever they held before.
                if (data == null || data.isEmpty()) {
                    tvEmpty?.visibility = View.VISIBLE
                    return@Observer
                }
                // Always true here, because null and empty lists returned above.
                if (data.isNotEmpty()) {
                    tvEmpty?.visibility = View.GONE
                    val f10ManagerNetBean = data[0]
                    smv1?.setData(SeniorManagerContentView.DataBean(
                            f10ManagerNetBean.managerName ?: "--",
                            f10ManagerNetBean.position ?: "--",
                            getDuration(f10ManagerNetBean),
                            getSalary(f10ManagerNetBean),
                            getHoldCount(f10ManagerNetBean),
                            getDesc(f10ManagerNetBean)))
                }
                // Rows two and three are filled only when the list is long enough, and row
                // visibility is never changed here. With a two-entry list, smv3 keeps whatever it
                // showed before.
                if (data.size > 1) {
                    val f10ManagerNetBean = data[1]
                    smv2?.setData(SeniorManagerContentView.DataBean(
                            f10ManagerNetBean.managerName ?: "--",
                            f10ManagerNetBean.position ?: "--",
                            getDuration(f10ManagerNetBean),
                            getSalary(f10ManagerNetBean),
                            getHoldCount(f10ManagerNetBean),
                            getDesc(f10ManagerNetBean)))
                }
                if (data.size > 2) {
                    val f10ManagerNetBean = data[2]
                    smv3?.setData(SeniorManagerContentView.DataBean(
                            f10ManagerNetBean.managerName ?: "--",
                            f10ManagerNetBean.position ?: "--",
                            getDuration(f10ManagerNetBean),
                            getSalary(f10ManagerNetBean),
                            getHoldCount(f10ManagerNetBean),
                            getDesc(f10ManagerNetBean)))
                }

            })
        }
    }

    override fun visible() {
        super.visible()
        // Requests only while no emission has arrived, and only when a view model with a stock
        // bean is present.
        if (!hasRequest) {
            val stockBean = viewModel?.stockBean
            if (stockBean != null) {
                viewModel?.getF10ManagerData(stockBean.code)
            }
        }

        // Exposure is tracked on every visible() call that finds the view visible, whether or not
        // a request was sent.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("公司高管");
        }
    }

    companion object {
        /**
         * A servingYear of 5 becomes "5年"; null becomes "--".
         */
        private fun getDuration(bean: F10ManagerNetBean): String {
            return if (bean.servingYear == null)
                "--"
            else
                bean.servingYear.toString() + "年"
        }

        /**
         * annReward is converted to Int before formatting, so any fractional part is dropped; null
         * becomes "--".
         */
        private fun getSalary(bean: F10ManagerNetBean): String {
            return if (bean.annReward == null)
                "--"
            else
                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(bean.annReward.toInt().toDouble(), false)
        }

        /**
         * The held volume is passed to the same formatter as the salary; null becomes "--".
         */
        private fun getHoldCount(bean: F10ManagerNetBean): String {
            return if (bean.earHoldVol == null)
                "--"
            else
                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(bean.earHoldVol.toDouble(), false)
        }

        /**
         * Builds two lines: the current term's dates and the background text. Null or empty dates
         * and descriptions each become "--".
         */
        private fun getDesc(bean: F10ManagerNetBean): String {
            val beginDate = if (bean.beginDate == null || bean.beginDate.isEmpty())
                "--"
            else
                bean.beginDate
            val endDate = if (bean.endDate == null || bean.endDate.isEmpty())
                "--"
            else
                bean.endDate
            val desc = if (bean.backgroundDesc == null || bean.backgroundDesc.isEmpty())
                "--"
            else
                bean.backgroundDesc
            // For example, beginDate "2020-01-01" with an empty endDate gives "本届任期：2020-01-01 至
            // --".
            return "本届任期：$beginDate 至 $endDate\n简介：$desc"
        }
    }
}
