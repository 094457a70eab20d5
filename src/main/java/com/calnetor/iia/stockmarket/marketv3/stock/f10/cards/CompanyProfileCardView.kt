/*
 * Shows a company profile card: location, listing date, staff count, net income per employee, an
 * expandable introduction, a pie chart with a legend list of main business segments chosen by tab,
 * and an entry to a business review report. attach stores the stock, view model and lifecycle
 * owner, then registers observers on three view model resources, which fill the views when data
 * arrives. onViewCreated binds the views and wires the tabs, list and header click. visible issues
 * the view model requests, so results reach the views only if attach has already registered the
 * observers.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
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
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.common.view.SimplePieChartView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.flyco.tablayout.listener.OnTabSelectListener
import skin.support.flycotablayout.widget.SkinSegmentTabLayout
import skin.support.widget.SkinCompatCardView
import skin.support.widget.SkinCompatTextView
import kotlin.math.abs

class CompanyProfileCardView(context: Context, attrs: AttributeSet) :
    BaseStatusCardView(
        context, attrs
    ) {

    private var viewModel: F10BriefViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var stockBean: StockBean? = null
    /**
     * Set once the first round of requests has gone out; nothing shown resets it, so the requests
     * run once per instance.
     */
    private var alreadyRequest: Boolean = false

    override fun getLayout(): Int = R.layout.stockmarket_f10_company_profile_layout

    /**
     * Shared by the pie slices and the legend squares, so the slice and the list row at the same
     * index get the same color.
     */
    private val colorArr: Array<Int> = arrayOf(
        ContextCompat.getColor(context, R.color.color_B13),
        ContextCompat.getColor(context, R.color.color_Y7),
        ContextCompat.getColor(context, R.color.color_Y4),
        Color.parseColor("#FFD22B"),
        Color.parseColor("#4CCCAF")
    )

    private var tlMainType: SkinSegmentTabLayout? = null
    private var tvIntro: ExpandableTextView? = null
    private var tvProfitPer: AppCompatTextView? = null
    private var mainOperateAdapter: InnerAdapter? = null
    private var tvLocation: SkinCompatTextView? = null
    private var tvDate: SkinCompatTextView? = null
    private var tvPersonNum: SkinCompatTextView? = null
    private var pieChartView: SimplePieChartView? = null
    private var statusView: SkinCompatTextView? = null
    private var groupPieChat: Group? = null
    private var tvReportTitle: SkinCompatTextView? = null
    private var tvReportContent: SkinCompatTextView? = null
    private var cvResReport: SkinCompatCardView? = null
    private var rvMainOperate: RecyclerView? = null
    private var titleBrief: TitleMoreView? = null

    /**
     * With a null lifecycle owner or view model, no observers are registered and later results
     * never reach the views.
     */
    fun attach(
        stockBean: StockBean?,
        viewModel: F10BriefViewModel?,
        lifecycleOwner: LifecycleOwner?
    ) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    override fun onViewCreated(view: View?) {
        view?.apply {
            tlMainType = findViewById(R.id.tlMainType)
            tvIntro = findViewById(R.id.tvIntro)
            rvMainOperate = findViewById(R.id.rvMainOperate)
            titleBrief = findViewById(R.id.title_brief)
            tvLocation = findViewById(R.id.tvLocation)
            tvDate = findViewById(R.id.tvDate)
            tvPersonNum = findViewById(R.id.tvPersonNum)
            tvProfitPer = findViewById(R.id.tvProfitPer)
            statusView = findViewById(R.id.statusView)
            groupPieChat = findViewById(R.id.groupPieChat)
            pieChartView = findViewById(R.id.pieChartView)
            tvReportTitle = findViewById(R.id.tvReportTitle)
            tvReportContent = findViewById(R.id.tvReportContent)
            cvResReport = findViewById(R.id.cvResReport)

            tlMainType?.run {
                // Tabs come from the enum values in declaration order, so a tab position indexes
                // the same values() array in onTabSelect.
                val titleArr = MainOperateEnum.values().map { it.desc }.toTypedArray()
                setTabData(titleArr)
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        // Tab changes are ignored until a stock has been attached, because the
                        // request needs its code.
                        stockBean ?: return
                        changePieData(MainOperateEnum.values()[position])
                    }

                    override fun onTabReselect(position: Int) {
                    }
                })
                currentTab = 0
            }

            tvIntro?.run {
                setTextColor(
                    SkinColorUtils.getSkinColor(context, "tc_70w1_676767")
                )
            }
            rvMainOperate?.run {
                layoutManager = LinearLayoutManager(context)
                // The adapter is created once and reused if the views are bound again, keeping its
                // data list.
                if (mainOperateAdapter == null) {
                    mainOperateAdapter = InnerAdapter()
                }
                adapter = mainOperateAdapter
            }

            titleBrief?.run {
                RxJavaUtils.viewClick(this) {
                    // Opens the company tab of the web page for the attached stock code; the
                    // tracking call below records the click under the card's label.
                    ARouter.getInstance()
                        .build(
                            Uri.parse(
                                "${CommonConfig.mRobotWebBaseUrl}${"/stockf/info?tab=company&ticker="}${stockBean?.code}"
                            )
                        )
                        .navigation()
                    StockMarketTrackUtils.clickF10CardHeaderTrack("公司简介")
                }
            }
        }
    }

    override fun visible() {
        super.visible()
        // Requests go out only the first time the card is visible with a stock set; alreadyRequest
        // is set inside the stockBean block, so a card shown before attach tries again on a later
        // visible call.
        if (!alreadyRequest && isVisible) {
            stockBean?.run {
                viewModel?.requestCompanyProfileInfo(code)
                // Loads the first segment type by default, matching tab 0 selected in
                // onViewCreated.
                changePieData(MainOperateEnum.values()[0])
                viewModel?.requestCompanyReviewInfo(code)
                alreadyRequest = true
            }
        }
        // Exposure is tracked on every visible call, not just the first.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("公司简介")
        }
    }

    private fun changePieData(type: MainOperateEnum) {
        // The result does not return here; it arrives through the itemMainOperateRatioResource
        // observer, which redraws the pie and the list.
        stockBean?.also { stockBean ->
            viewModel?.requestMainOperateRatioInfo(type, stockBean.code)
        }
    }


    private fun initSubscribe() {
        lifecycleOwner?.run {
            viewModel?.companyProfileResource?.observe(this, Observer {
                // A null value is skipped, leaving whatever text the views already show.
                it ?: return@Observer
                tvLocation?.text = it.area ?: "--"
                tvDate?.text = it.listDate ?: "--"
                tvPersonNum?.text = it.staffNum?.toString() ?: "--"
                val nincome = it.nincome
                val staffNum = it.staffNum
                // Net income per employee, only when the staff count is known and positive
                val average = if (nincome != null && staffNum != null && staffNum > 0) {
                    // For example, nincome 1000000 with staffNum 200 gives 5000.0.
                    nincome.toDouble() / staffNum.toDouble()
                } else {
                    null
                }
                tvProfitPer?.run {
                    text = if (average != null) {
                        // Negative averages use color_G3 and others color_R7; the color is set
                        // only when an average exists.
                        val color = if (average < 0) {
                            ContextCompat.getColor(context, R.color.color_G3)
                        } else {
                            ContextCompat.getColor(context, R.color.color_R7)
                        }
                        setTextColor(color)
                        // The absolute value is formatted and the minus sign is added by hand, so
                        // a negative average gets the same number formatting as a positive one.
                        val arr = NumberFormatUtils.number2StringArray(abs(average))
                        "人均创利${if (average < 0) "-" else ""}${arr[0]}${arr[1]}元"
                    } else {
                        ""
                    }
                }
                tvIntro?.setContent(it.profile)
            })

            viewModel?.itemMainOperateRatioResource?.observe(this, Observer {
                // A null or empty list shows the status view and hides the pie group.
                if (it.isNullOrEmpty()) {
                    statusView?.visibility = View.VISIBLE
                    groupPieChat?.visibility = View.GONE
                } else {
                    statusView?.visibility = View.GONE
                    groupPieChat?.visibility = View.VISIBLE

                    val channelList = it.map {
                        // revenuePctge is divided by 100 before the Float conversion, and the
                        // adapter later formats this value with a percent sign.
                        MainOperateViewBean(it.itemName, (it.revenuePctge / 100).toFloat())
                    }
                    // Each slice takes its color from colorArr at the row's index, the same lookup
                    // the adapter uses for the legend square.
                    val pieData = channelList.mapIndexed { index, bean ->
                        SimplePieChartView.PieChartModel(bean.percent, colorArr[index])
                    }.toMutableList()

                    pieChartView?.setPieData(pieData)
                    mainOperateAdapter?.run {
                        // The list is replaced in full and fully redrawn with each emission.
                        dataList.clear()
                        dataList.addAll(channelList)
                        notifyDataSetChanged()
                    }
                }
            })

                // The title and text are set even for a null bean, with the year and report type
                // left empty; for example, reportType Q3 makes the title end in the year followed
                // by 三季报.
                viewModel?.companyReviewResource?.observe(this, Observer { bean ->
                    val year = if (bean?.year != null) "${bean.year}年" else ""
                    val reportType = formatReportType(bean?.reportType)

                    tvReportTitle?.text = "经营评述$year$reportType"
                    tvReportContent?.text =
                        "快速掌握${stockBean?.name ?: "--"}${year}经营状况、业务模式和核心竞争力"

                    cvResReport?.run {
                        // A click listener is set again on each emission; a click while the bean
                        // is null does nothing.
                        RxJavaUtils.viewClick(this) {
                            bean ?: return@viewClick
                            // The link carries the stock code, the year and the raw reportType
                            // code, not the text from formatReportType.
                            ARouter.getInstance()
                                .build(
                                    Uri.parse(
                                        "${CommonConfig.mRobotWebBaseUrl}${"/stockf/analysis?ticker="}${stockBean?.code}&year=${bean.year}&type=${bean.reportType}"
                                    )
                                )
                                .navigation()
                            StockMarketTrackUtils.clickF10CardExpandTrack("公司经营评述")
                        }
                    }
                })

        }
    }

    /**
     * Maps report type codes to labels; Q3 and CQ3 share one label, and null or unknown codes give
     * an empty string, so the title simply omits the type.
     */
    private fun formatReportType(reportType: String?): String {
        return when (reportType) {
            "A" -> "年报"
            "S1" -> "中报"
            "Q1" -> "一季报"
            "Q3", "CQ3" -> "三季报"
            else -> ""
        }
    }

    override fun destroy() {

    }

    /**
     * Backs the legend list; its dataList is filled directly by the ratio observer, which then
     * calls notifyDataSetChanged.
     */
    private inner class InnerAdapter :
        RecyclerView.Adapter<InnerAdapter.ItemViewHolder>() {

        val dataList = mutableListOf<MainOperateViewBean>()

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvType: SkinCompatTextView? = itemView.findViewById(R.id.tvType)
            val tvPercent: SkinCompatTextView? = itemView.findViewById(R.id.tvPercent)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.stockmarket_item_f10_main_operate_layout, parent, false)
            )
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Guards against a position outside the list by binding nothing.
            val data = dataList.getOrNull(position) ?: return
            holder.apply {
                tvType?.text = data.name
                tvPercent?.text = NumberFormatUtils.anyNumber2StringWithPercent(data.percent)

                // Only rows with a matching entry in colorArr get a colored square.
                if (position < colorArr.size) {
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.setColor(colorArr[position])
                    // The square is 8dp with 1dp rounded corners.
                    drawable.cornerRadius = ScreenUtils.dp2px(1f).toFloat()
                    drawable.setSize(ScreenUtils.dp2px(8f), ScreenUtils.dp2px(8f))
                    // setCompoundDrawables uses the drawable's existing bounds, so the bounds must
                    // be set to its size first or it would not appear.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    holder.tvType?.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }
}
