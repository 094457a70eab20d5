/*
 * Shows a stock's company profile card with location, listing date, staff count, per-person
 * profit, an expandable intro, a revenue-share pie chart and list that switch by tab, and a link
 * card to an operating review. The host calls attach first to hand over the stock, view model and
 * lifecycle owner, which registers the LiveData observers. visible() then sends the view-model
 * requests once, and each observer fills its own part of the layout when data arrives. Tab changes
 * re-request only the revenue-share data, whose observer redraws the pie and refills the shared
 * adapter list in place. Clicks on the title and the review card open web pages through ARouter.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.servicestock_api.bean.StockBean
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.common.view.SimplePieChartView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.flyco.tablayout.listener.OnTabSelectListener

import skin.support.flycotablayout.widget.SkinSegmentTabLayout
import skin.support.widget.SkinCompatCardView
import skin.support.widget.SkinCompatTextView

import kotlin.math.abs

/**
 * Card whose data depends on attach running before visible(): until stockBean is set, visible()
 * sends no request and tab selections do nothing.
 */
class CompanyProfileCardView(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {
    // 绘制饼状图的颜色
    private val colorArr = arrayOf(
        ContextCompat.getColor(context, R.color.color_B13),
        ContextCompat.getColor(context, R.color.color_Y7),
        ContextCompat.getColor(context, R.color.color_Y4),
        Color.parseColor("#FFD22B"),
        Color.parseColor("#4CCCAF")
    )

    /**
     * Set only by attach; every request and both click URLs read the code from here.
     */
    private var stockBean: StockBean? = null
    private var viewModel: F10BriefViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Becomes true only once a request batch has been sent with a non-null stockBean, so later
     * visible() calls only record exposure.
     */
    private var alreadyRequest = false
    /**
     * Created once and kept, so a repeated onViewCreated reattaches the same adapter and its
     * current rows.
     */
    private var mainOperateAdapter: InnerAdapter? = null

    fun attach(stockBean: StockBean?, viewModel: F10BriefViewModel?, lifecycleOwner: LifecycleOwner?) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    override fun getLayout() = R.layout.stockmarket_f10_company_profile_layout
    override fun onViewCreated(itemView: View?) {
        itemView?.run {
            findViewById<SkinSegmentTabLayout>(R.id.tlMainType)?.run {
                // Tab titles and the position-to-enum lookup in onTabSelect both come from
                // MainOperateEnum.values(), so tab position N always maps to the Nth enum
                // constant.
                setTabData(MainOperateEnum.values().map { it.desc }.toTypedArray())

                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        stockBean?.let {
                            changePieData(MainOperateEnum.values()[position])
                        }
                    }

                    override fun onTabReselect(position: Int) {}
                })

                currentTab = 0
            }

            findViewById<ExpandableTextView>(R.id.tvIntro)?.setTextColor(
                SkinColorUtils.getSkinColor(
                    context,
                    "tc_70w1_676767"
                )
            )

            findViewById<RecyclerView>(R.id.rvMainOperate)?.run {
                layoutManager = LinearLayoutManager(context)

                // Reusing an existing adapter keeps rows already filled by the revenue-share
                // observer.
                if (mainOperateAdapter == null) {
                    mainOperateAdapter = InnerAdapter()
                }

                adapter = mainOperateAdapter
            }
            findViewById<TitleMoreView>(R.id.title_brief)?.run {
                // The URL is built when the click happens, so it uses whatever stockBean is
                // attached at that moment.
                RxJavaUtils.viewClick(
                    this,
                    View.OnClickListener {
                        ARouter.getInstance()
                            .build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/stockf/info?tab=company&ticker=${stockBean?.code}"))
                            .navigation()
                        StockMarketTrackUtils.clickF10CardHeaderTrack("公司简介")
                    })
            }
        }
    }

    override fun visible() {
        super.visible()

        // 只有一次网络请求
        if (!alreadyRequest && this.isVisible()) {
            stockBean?.let {
                viewModel?.requestCompanyProfileInfo(it.code)
                // Loads the revenue share for the first enum constant, matching the tab that
                // onViewCreated selects by default.
                changePieData(MainOperateEnum.values()[0])
                viewModel?.requestCompanyReviewInfo(it.code)
                alreadyRequest = true
            }
        }

        if (this.isVisible()) {
            StockMarketTrackUtils.exposureF10CardTrack("公司简介")
        }
    }

    /**
     * Only asks the view model; the pie and list update later through the
     * itemMainOperateRatioResource observer.
     */
    private fun changePieData(type: MainOperateEnum) {
        stockBean?.let {
            viewModel?.requestMainOperateRatioInfo(type, it.code)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSubscribe() {
        // Without a lifecycle owner, no observer is registered and the card never shows data.
        lifecycleOwner?.let {
            viewModel?.companyProfileResource?.observe(it, Observer { bean ->
                bean?.run {
                    findViewById<SkinCompatTextView>(R.id.tvLocation)?.apply {
                        text = area ?: "--"
                    }

                    findViewById<SkinCompatTextView>(R.id.tvDate)?.apply {
                        text = listDate ?: "--"
                    }

                    val personNum = staffNum

                    findViewById<SkinCompatTextView>(R.id.tvPersonNum)?.apply {
                        text = personNum?.toString() ?: "--"
                    }

                    // 计算人均创利
                    val profitPerPerson = if (nincome != null && personNum != null && personNum > 0) {
                        nincome!! / personNum.toDouble()
                    } else {
                        null
                    }

                    findViewById<AppCompatTextView>(R.id.tvProfitPer)?.run {
                        text = if (profitPerPerson != null) {
                            // Sign picks the color: a negative result uses color_G3, zero or
                            // positive uses color_R7.
                            if (profitPerPerson < 0) {
                                setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                            } else {
                                setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                            }

                            // The formatter gets the absolute value and the minus sign is added by
                            // hand, so -50,000 becomes "人均创利-" followed by the first two formatted
                            // parts and "元".
                            val stringArr = NumberFormatUtils.number2StringArray(abs(profitPerPerson))
                            "人均创利${if (profitPerPerson < 0) "-" else ""}${stringArr[0]}${stringArr[1]}元"
                        } else {
                            ""
                        }
                    }

                    findViewById<ExpandableTextView>(R.id.tvIntro)?.apply {
                        setContent(profile)
                    }
                }
            })

            viewModel?.itemMainOperateRatioResource?.observe(it, Observer { list ->
                if (list.isNullOrEmpty()) {
                    findViewById<SkinCompatTextView>(R.id.statusView)?.visibility = VISIBLE
                    findViewById<Group>(R.id.groupPieChat)?.visibility = GONE
                } else {
                    findViewById<SkinCompatTextView>(R.id.statusView)?.visibility = GONE
                    findViewById<Group>(R.id.groupPieChat)?.visibility = VISIBLE

                    val result = list.map {
                        MainOperateViewBean(
                            it.itemName,
                            it.revenuePctge / 100f
                        )
                    }

                    // Slice colors come from colorArr by list index, so the Nth pie slice and the
                    // Nth list row share a color.
                    val pieList = result.mapIndexed { index, mainOperateViewBean ->
                        SimplePieChartView.PieChartModel(mainOperateViewBean.percent, colorArr[index])
                    }

                    findViewById<SimplePieChartView>(R.id.pieChartView)?.setPieData(pieList.toMutableList())

                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, so the adapter keeps the same list object.
                    mainOperateAdapter?.run {
                        dataList.clear()
                        dataList.addAll(result)
                        notifyDataSetChanged()
                    }
                }
            })

                viewModel?.companyReviewResource?.observe(it, Observer { bean ->
                    // 报告标题：e.g. 2020年中报
                    val year = bean?.year
                    // A null bean or year leaves the title without a year, giving just "经营评述" plus
                    // any report-type label.
                    val reportTitle = if (year != null) {
                        "${year}年"
                    } else {
                        ""
                    }

                    // With year 2020 and type "S1", the title reads "经营评述2020年中报".
                    val reportType = formatReportType(bean?.reportType)

                    findViewById<SkinCompatTextView>(R.id.tvReportTitle)?.run {
                        text = "经营评述$reportTitle$reportType"
                    }

                    findViewById<SkinCompatTextView>(R.id.tvReportContent)?.run {
                        text = "快速掌握${stockBean?.name ?: "--"}${reportTitle}经营状况、业务模式和核心竞争力"
                    }

                    findViewById<SkinCompatCardView>(R.id.cvResReport)?.run {
                        // The click handler is set again on each emission and holds that
                        // emission's bean, so the link always uses the latest year and report
                        // type; a null bean makes the click do nothing.
                        RxJavaUtils.viewClick(
                            this,
                            View.OnClickListener {
                                bean?.let { info ->
                                    ARouter.getInstance()
                                        .build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/stockf/analysis?ticker=${stockBean?.code}&year=${info.year}&type=${info.reportType}"))
                                        .navigation()
                                    StockMarketTrackUtils.clickF10CardExpandTrack("公司经营评述")
                                }
                            })
                    }
                })
        }
    }

    /**
     * Maps report codes to labels; "CQ3" and "Q3" share one label, and null or any unknown code
     * gives an empty string.
     */
    private fun formatReportType(type: String?): String {
        return when(type) {
            "A" -> "年报"
            "S1" -> "中报"
            "Q1" -> "一季报"
            "CQ3", "Q3" -> "三季报"
            else -> ""
        }
    }

    override fun destroy() {}

    /**
     * Rows are owned by dataList, which only the revenue-share observer rewrites; getOrNull in
     * onBindViewHolder skips a position outside the list.
     */
    inner class InnerAdapter(val dataList: MutableList<MainOperateViewBean> = ArrayList()) :
        RecyclerView.Adapter<InnerAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.stockmarket_item_f10_main_operate_layout, parent, false))
        }

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            dataList.getOrNull(position)?.run {
                holder.itemView.findViewById<SkinCompatTextView>(R.id.tvType)?.run{
                    text = name
                }

                holder.itemView.findViewById<SkinCompatTextView>(R.id.tvPercent)?.run {
                    // 单位百分比
                    text = NumberFormatUtils.anyNumber2StringWithPercent(percent)
                }

                // Rows beyond the five palette colors get no color swatch next to their name.
                if (position < colorArr.size) {
                    val shapeDrawable = GradientDrawable().apply {
                        shape = 0
                        setColor(colorArr[position])
                        cornerRadius = ScreenUtils.dp2px(1f).toFloat()
                        setSize(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(8f))
                        // setCompoundDrawables draws a drawable at its own bounds, so the bounds
                        // are set here to the 8dp size from setSize.
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }

                    holder.itemView.findViewById<SkinCompatTextView>(R.id.tvType)?.run {
                        setCompoundDrawables(shapeDrawable, null, null, null)
                    }
                }
            }

        }

        /**
         * Holds no view references; onBindViewHolder looks up tvType and tvPercent on each bind.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
