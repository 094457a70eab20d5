/*
 * Drives the top title bar shared by the stock, index and plate detail pages. `attach` sets the
 * title, wires the back and search buttons, and listens to the app bar's scroll offset. Market
 * data comes from the view model's LiveData into `bindData`, which stores it and redraws the bar
 * for the current collapse state. When expanded, the bar shows tags plus trade status, date and
 * time. Once the scroll offset reaches the market view's height, the same text line switches to
 * price, change and percent, coloured by sign. The collapse flag and the latest data are the state
 * shared by the scroll path and the data path.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.DetailPageEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView
import kotlin.math.abs

/**
 * 个股详情、板块详情、指数详情的顶部titlebar封装
 * 包括 标题、标签、更新时间、价格和涨跌幅（折叠后）
 *
 * @property rootView titlebar上一级的布局
 * 因为要通过该view获取 一些控件
 * @property detailEnum 详情页类型的枚举
 */
open class DetailTitleBarWrapper(protected val rootView: View,
                            protected val detailEnum: DetailPageEnum,
                            private val title: String? = "") {

    var stockBean: StockBean? = null

    var viewModel: TransactionTrendViewModel? = null
        set(value) {
            // The root view's context is cast to `FragmentActivity`, so this throws unless the bar
            // lives in one. Each assignment registers another observer, and null emissions are
            // skipped.
            value?.transactionTrendLiveData?.observe((rootView.context as FragmentActivity), Observer { dataBean ->
                dataBean?.apply { bindData(dataBean) }
            })
            field = value
        }


    /** 标题-- 可能是个股名称、指数名称、板块名称 */
    private val tvNavTitle: SkinCompatTextView? = rootView.findViewById(R.id.tvNavTitle)

    private val ivNavBack: SkinCompatImageView? = rootView.findViewById(R.id.ivNavBack)

    private val ivNavSearch: SkinCompatImageView? = rootView.findViewById(R.id.ivNavSearch)

    /**
     * 标题栏的标签
     */
    private val tvTag1: SkinCompatTextView? = rootView.findViewById(R.id.tvTag1)
    private val tvTag2: SkinCompatTextView? = rootView.findViewById(R.id.tvTag2)
    private val tvTag3: SkinCompatTextView? = rootView.findViewById(R.id.tvTag3)

    /** 展开时显示交易状态和更新时间，折叠后显示价格和涨跌幅 */
    private val tvTradeTime: SkinCompatTextView? = rootView.findViewById(R.id.tvTradeTime)

    /**
     * Read on first access, which is the first offset callback, then cached. If the market view is
     * absent, 126dp converted to pixels is used.
     */
    private val marketViewHeight: Int by lazy {
        rootView.findViewById<View>(R.id.marketInfoView)?.height ?: ScreenUtils.dp2px(126f)
    }
    /**
     * Kept so that a change in collapse state can redraw the bar without waiting for new data.
     */
    private var marketInfo: TransactionTrendView.DataBean? = null

    /**
     * The mode last drawn. The offset listener compares against it so that it redraws only when
     * the mode flips.
     */
    private var marketViewCollapse = false


    /**
     * 和 TransactionTrendView控件中显示的相同的数据一起绑定
     */
    open fun bindData(dataBean: TransactionTrendView.DataBean?) {
        marketInfo = dataBean
        // Redraws in whichever mode the scroll position last selected.
        setCollapseStatus(marketViewCollapse)
    }


    private fun setChengzhangTag(starStatus: Int) {
        // 2为新注册科创成长层股票，其余为存量科创成长层股票
        val chengzhangEnable = starStatus == 2
        tvTag3?.run {
            visibility = View.VISIBLE
            text = if (chengzhangEnable) "成" else "成1"
            TooltipCompat.setTooltipText(this, if (chengzhangEnable) "新注册科创成长层股票" else "存量科创成长层股票")
        }
    }

    private fun setCollapseStatus(isCollapse: Boolean) {
        // Every redraw first hides all three tags. Collapsed mode therefore shows none, and
        // expanded mode shows only those the current data brings back.
        tvTag1?.visibility = View.GONE
        tvTag2?.visibility = View.GONE
        tvTag3?.visibility = View.GONE
        if (isCollapse) {
            val originalData = marketInfo?.originalData
            if (originalData == null) {
                // Placeholder shown when no data has arrived yet. Tags stay hidden.
                tvTradeTime?.text = "--(-- --)"
                return
            }
            tvTradeTime?.run {
                // Builds the price, then, inside full-width parentheses, the change, a space, a
                // "+" only when the change is positive, and the percent change.
                text = StringBuilder().append(NumberFormatUtils.number2Round(originalData.lastPrice))
                    .append('（')
                    .append(NumberFormatUtils.number2Round(originalData.change))
                    .append(' ')
                    .append(if (originalData.change > 0) "+" else "")
                    .append(NumberFormatUtils.number2StringWithPercent(originalData.changePct))
                    .append('）')
                    .toString()

                // A positive change uses the rise colour, a negative change the fall colour, and
                // exactly zero the default colour.
                setTextColor(when {
                    originalData.change > 0 -> SkinColorUtils.getSkinColor(context, "tc_market_zhang")
                    originalData.change < 0 -> SkinColorUtils.getSkinColor(context, "tc_market_die")
                    else -> SkinColorUtils.getSkinColor(context, "tc_market_default")
                })
            }

        } else {
            val originalData = marketInfo?.originalData
            if (originalData == null) {
                tvTradeTime?.text = "-- -- --"
                return
            }

            // The third tag appears only when the data carries a star status.
            originalData.starStatus?.let {
                setChengzhangTag(it)
            }

            originalData.tagList?.apply {
                if (this.isNotEmpty()) {
                    // Any tag containing "通" is shortened to just "通". Only indexes 0 and 1 reach
                    // a view, so a third tag is dropped. For example, ["X通","A","B"] shows "通" and
                    // "A".
                    map { tag ->
                        if (tag.contains("通")) "通" else tag
                    }.forEachIndexed { index, tag ->
                        when (index) {
                            0 -> {
                                tvTag1?.visibility = View.VISIBLE
                                tvTag1?.text = tag
                            }
                            1 -> {
                                tvTag2?.visibility = View.VISIBLE
                                tvTag2?.text = tag
                            }
                        }
                    }
                } else {
                    tvTag1?.visibility = View.GONE
                    tvTag2?.visibility = View.GONE
                }
            }
            tvTradeTime?.apply {
                // Expanded mode resets the colour that collapsed mode may have set from the price
                // change.
                setTextColor(SkinColorUtils.getSkinColor(context, "tc_50w1_a5a5a5"))
                // A null status becomes empty, which leaves a leading space. A date of exactly 10
                // characters is shown from index 5 onward, and any other length is shown whole.
                text = StringBuilder()
                    .append(originalData.status ?: "")
                    .append(' ')
                    .append(if (originalData.date.length == 10) originalData.date.subSequence(5, 10) else originalData.date)
                    .append(' ')
                    .append(originalData.time).toString()
            }
        }
    }

    /**
     * 刷新标题
     */
    protected fun refreshTitleName(code: String?, name: String?) {
        // Stock and index pages show name(code), with "--" for a missing part. For example, a null
        // name with code "600000" gives "--(600000)".
        tvNavTitle?.text = when (detailEnum) {
            DetailPageEnum.STOCK_DETAIL,
            DetailPageEnum.INDEX_DETAIL -> {
                StringBuilder().append(name ?: "--")
                    .append('(').append(code ?: "--").append(')').toString()
            }
            DetailPageEnum.PLATE_DETAIL -> {
                // Plate pages ignore the code and name and use the constructor's title, falling
                // back to "--" when it is null or blank.
                if (title.isNullOrBlank()) "--" else title
            }
        }
    }

    /**
     * Returns this for chaining. Each call adds another set of click actions and another offset
     * listener.
     */
    open fun attach(bean: StockBean?): DetailTitleBarWrapper {
        this.stockBean = bean

        refreshTitleName(stockBean?.code, stockBean?.name)

        ivNavBack?.apply {
            RxJavaUtils.viewClick(this) {
                // Finishes the page only when the root view's context is an `Activity`.
                if (rootView.context is Activity) {
                    (rootView.context as Activity).finish()
                }
            }
        }
        ivNavSearch?.apply {
            RxJavaUtils.viewClick(this) {
                // 搜索中心跳转
                ARouter.getInstance().build("/selfstock/search")
                        .withString("themeColor", EThemeColor.DARK.name)
                        .withBoolean("hasAiScan", true)
                        .navigation()
                // The tracking module id is chosen by page type, while the page id and click id
                // are fixed.
                val moduleId = when (detailEnum) {
                    DetailPageEnum.STOCK_DETAIL -> 8L
                    DetailPageEnum.INDEX_DETAIL -> 9L
                    DetailPageEnum.PLATE_DETAIL -> 10L
                }
                Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder()
                    .setModuleId(moduleId)
                    .setPageId(1L)
                    .setName("搜索")
                    .setClickId(1L)
                    .build())
            }
        }

        // Collapses when the absolute offset reaches the market view height and expands when it
        // drops below it. With a height of 300, an offset of -300 collapses the bar and -299
        // expands it again. The flag checks keep redraws to mode changes rather than every scroll
        // frame.
        rootView.findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener(OnOffsetChangedListener { _, verticalOffset ->
            if (marketViewCollapse) {
                if (abs(verticalOffset) < marketViewHeight) {
                    marketViewCollapse = false
                    setCollapseStatus(false)
                }
            } else {
                if (abs(verticalOffset) >= marketViewHeight) {
                    marketViewCollapse = true
                    setCollapseStatus(true)
                }
            }
        })


        // Returned so the caller can keep the wrapper after attaching.
        return this
    }

}
