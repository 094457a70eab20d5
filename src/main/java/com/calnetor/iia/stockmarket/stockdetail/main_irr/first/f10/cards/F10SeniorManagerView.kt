/*
 * Shows up to three senior-manager entries for the stock held by F10BriefViewModel. onViewCreated
 * binds three content slots, the title and the empty text, and subscribes to the view model's
 * managerData. visible() asks the model to load manager data by stock code, and the observer fills
 * the slots from the first three list items, showing "--" for missing fields. The hosting context
 * must be a FragmentActivity, because both the view model lookup and the observer cast it.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ManagerNetBean
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.view.SeniorManagerContentView
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

class F10SeniorManagerView : BaseStatusCardView {
    private var viewModel: F10BriefViewModel? = null
    /**
     * Set only inside the managerData observer, so visible() keeps requesting until the first
     * result, even a null or empty one, arrives.
     */
    private var hasRequest: Boolean = false
    /**
     * Slots for list items 0, 1 and 2; each starts collapsed and toggles its own expanded state
     * when tapped.
     */
    private var smv1: SeniorManagerContentView? = null
    private var smv2: SeniorManagerContentView? = null
    private var smv3: SeniorManagerContentView? = null
    private var titleView: TitleMoreView? = null
    private var tvEmpty: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayout(): Int = R.layout.stockmarket_view_f10_senior_manager

    override fun onViewCreated(view: View?) {
        smv1 = view?.findViewById(R.id.smv_1)
        smv2 = view?.findViewById(R.id.smv_2)
        smv3 = view?.findViewById(R.id.smv_3)
        titleView = view?.findViewById(R.id.title_view)
        tvEmpty = view?.findViewById(R.id.tv_empty)

        smv1?.isExpand = false
        smv2?.isExpand = false
        smv3?.isExpand = false

        smv1?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The callback receives a plain View, so the type check is needed before toggling
                // the slot that was clicked.
                if (v is SeniorManagerContentView) {
                    v.isExpand = !v.isExpand
                }
            }
        })

        smv2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v is SeniorManagerContentView) {
                    v.isExpand = !v.isExpand
                }
            }
        })

        smv3?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v is SeniorManagerContentView) {
                    v.isExpand = !v.isExpand
                }
            }
        })

        // Opens the executive tab of the web info page for the current stock code through ARouter
        // and tracks the header click; with no stockBean the tap does nothing.
        titleView?.setOnClickListener {
            viewModel?.stockBean?.apply {
                val url = "${CommonConfig.mRobotWebBaseUrl}/stockf/info?tab=executive&ticker=$code"
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                StockMarketTrackUtils.clickF10CardHeaderTrack("公司高管")
            }
        }

        // Cast fails with ClassCastException if the view is not hosted in a FragmentActivity; the
        // model is activity-scoped, so cards in the same activity share one instance.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
        viewModel?.managerData?.observe(context as FragmentActivity, object : Observer<List<F10ManagerNetBean>> {
            override fun onChanged(list: List<F10ManagerNetBean>?) {
                // Set before the empty check so an empty result also stops further requests from
                // visible().
                hasRequest = true
                // A null or empty list shows the empty text and leaves the slots as they are.
                if (list == null || list.isEmpty()) {
                    tvEmpty?.visibility = View.VISIBLE
                    return
                }
                // Always true here, since the null-or-empty case returned above.
                if (list.isNotEmpty()) {
                    tvEmpty?.visibility = View.GONE

                    // A list of two items fills smv1 and smv2 only, and smv3 keeps its earlier
                    // content; items beyond the third are ignored.
                    val netBean = list[0]
                    smv1?.setData(
                        SeniorManagerContentView.DataBean(
                            netBean.managerName ?: "--", netBean.position ?: "--",
                            getDuration(netBean), getSalary(netBean), getHoldCount(netBean),
                            getDesc(netBean)
                        )
                    )
                }
                if (list.size > 1) {
                    val netBean = list[1]
                    smv2?.setData(
                        SeniorManagerContentView.DataBean(
                            netBean.managerName ?: "--", netBean.position ?: "--",
                            getDuration(netBean), getSalary(netBean), getHoldCount(netBean),
                            getDesc(netBean)
                        )
                    )
                }
                if (list.size > 2) {
                    val netBean = list[2]
                    smv3?.setData(
                        SeniorManagerContentView.DataBean(
                            netBean.managerName ?: "--", netBean.position ?: "--",
                            getDuration(netBean), getSalary(netBean), getHoldCount(netBean),
                            getDesc(netBean)
                        )
                    )
                }
            }
        })
    }

    override fun visible() {
        super.visible()
        // Requests only before the first result, and only when the model has a stockBean.
        if (!hasRequest) {
            viewModel?.let { model ->
                model.stockBean?.let { model.getF10ManagerData(it.code) }
            }
        }
        // Exposure is tracked on every visible() call while the view is visible, not just once.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("公司高管")
        }
    }

    override fun destroy() {

    }

    companion object {
        private fun getDuration(netBean: F10ManagerNetBean): String {
            // For example, a servingYear of 5 gives "5年", and null gives "--".
            return if (netBean.servingYear == null) "--" else "${netBean.servingYear}年"
        }

        private fun getSalary(netBean: F10ManagerNetBean): String {
            return if (netBean.annReward == null) "--"
            else NumberFormatUtils.anyNumber2StringWithUnitCheckNull(netBean.annReward.toInt().toDouble(), false)
        }

        private fun getHoldCount(netBean: F10ManagerNetBean): String {
            return if (netBean.earHoldVol == null) "--"
            else NumberFormatUtils.anyNumber2StringWithUnitCheckNull(netBean.earHoldVol.toDouble(), false)
        }

        private fun getDesc(netBean: F10ManagerNetBean): String {
            // Builds two lines: the term as begin "至" end, then the background text. For example,
            // begin A with a null end gives "本届任期：A 至 --"; any null or empty part becomes "--".
            val beginDate = if (netBean.beginDate.isNullOrEmpty()) "--" else netBean.beginDate
            val endDate = if (netBean.endDate.isNullOrEmpty()) "--" else netBean.endDate
            val desc = if (netBean.backgroundDesc.isNullOrEmpty()) "--" else netBean.backgroundDesc
            return "本届任期：$beginDate 至 $endDate\n简介：$desc"
        }
    }
}
