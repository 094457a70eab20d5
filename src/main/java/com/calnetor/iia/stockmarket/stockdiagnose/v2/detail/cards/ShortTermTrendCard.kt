/*
 * Shows a stock-diagnosis card with three sections: NOS factor lists filtered by period, K-line
 * performance text, and technical-pattern texts. Its data comes as LiveData from a
 * StockDiagnoseDetailViewModel shared with the hosting screen. onViewCreated binds the layout,
 * resolves IStockDiagnoseService through ARouter, wires the click handlers and then subscribes to
 * the overview, short-term trend and auth streams. The NOS map, its sorted period labels and the
 * current label live in fields that renderNOS reads after each overview emission and after each
 * pick in the filter popup. Every detail button opens the same ARouter route with the current
 * ticker and, for some buttons, a tab index.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.PatternUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.module_common.view.dialog.swtich.CommonFilterPopup
import com.calnetor.iia.module_common.view.divider.GridDividerItemDecoration
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseShortTermTrendCardLayoutBinding
import com.calnetor.iia.stockmarket.stockdiagnose.model.NosBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.ShortTermTrendBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailViewModel
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService

/**
 * 短期趋势卡片
 */
class ShortTermTrendCard(ctx: Context, attr: AttributeSet?) : BaseStatusCardView(ctx, attr) {
    /**
     * Stays null if the inflated view lacks stock_cl_container, and then every binding?.run block
     * in this class does nothing.
     */
    private var binding: StockDiagnoseShortTermTrendCardLayoutBinding? = null
    /**
     * Only set when the context is a ViewModelStoreOwner; while null, no observers are registered
     * and the detail buttons do nothing.
     */
    private var viewModel: StockDiagnoseDetailViewModel? = null
    /**
     * Period labels present in the latest overview, sorted by their day count; the popup lists
     * them and indexes into them.
     */
    private var nosFilterOptions: List<String>? = null
    /**
     * Label currently shown in the filter; renderNOS maps it back to an overview key.
     */
    private var curNosOptionCn: String? = null
    /**
     * Latest overview map keyed by period key, such as "20".
     */
    private var nosBean: Map<String, NosBean>? = null
    private var diagnoseService: IStockDiagnoseService? = null
    /**
     * Built once on first use; maps each period key to its label, such as "20" to "近20日".
     */
    private val filterOptionsMap: Map<String, String> by lazy { buildFilterOptionsMap() }
    private var filterDialog: CommonFilterPopup? = null
        get() {
            // Created on first access and then reused, so the selection callback is bound once;
            // the callback's second argument is ignored.
            if (field == null && context != null) {
                field = CommonFilterPopup(context) { option, _ ->
                    onNosFilterSelected(option)
                }
            }
            return field
        }

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_short_term_trend_card_layout
    }

    override fun onViewCreated(view: View?) {
        // Binding starts at the container view rather than the root passed in.
        binding = view?.findViewById<View>(R.id.stock_cl_container)?.let { StockDiagnoseShortTermTrendCardLayoutBinding.bind(it) }
        // Must be resolved before initLiveData, which subscribes to this service's auth LiveData.
        diagnoseService = ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.run {
            // NOS（主力能量） 权限申请 按钮
            stockTvNosNoAuth.setOnClickListener {
                diagnoseService?.jumpDiagnoseGoodsDetailPage()
            }

            // 技术图形卡片 权限申请 按钮
            stockTvModuleBtn.setOnClickListener {
                // Same route and tab index 1 as the technical-pattern detail button below.
                viewModel?.curTicker?.let {
                    ARouter.getInstance()
                        .build("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail")
                        .withString("ticker", it)
                        .withInt("tab", 1)
                        .navigation()
                }
            }

            // NOS（主力能量）因子大类选择
            stockTvNosFilter.setOnClickListener {
                filterDialog?.run {
                    // The elvis only returns when the option list is null; a current label missing
                    // from the list gives an index of -1, which is still passed to resetList.
                    val curNosOptionPos = nosFilterOptions?.indexOf(curNosOptionCn) ?: return@run
                    val options = nosFilterOptions ?: return@run
                    resetList(curNosOptionPos, options)

                    // Drops the popup below the filter text with an x offset of -32 dp.
                    showAsDropDown(it, ScreenUtils.dp2px(-32f), 0, Gravity.BOTTOM)
                }
            }

            // NOS（主力能量）“查看详情” 按钮
            stockTvNosBtn.setOnClickListener {
                // No tab extra is passed here, unlike the other detail buttons.
                viewModel?.curTicker?.let {
                    ARouter.getInstance()
                        .build("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail")
                        .withString("ticker", it)
                        .navigation()
                }
            }

            // K 线表现卡片的“查看原K”按钮
            stockTvKlineBtn.setOnClickListener {
                viewModel?.curTicker?.let {
                    ARouter.getInstance()
                        .build("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail")
                        .withString("ticker", it)
                        .withInt("tab", 3)
                        .navigation()
                }
            }

            // 技术图形卡片的“查看详情”按钮
            stockTvTechFormBtn.setOnClickListener {
                viewModel?.curTicker?.let {
                    ARouter.getInstance()
                        .build("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail")
                        .withString("ticker", it)
                        .withInt("tab", 1)
                        .navigation()
                }
            }

            // NOS 信息列表
            stockRvNos.addItemDecoration(GridDividerItemDecoration(7f, 7f))
            // Only the left title registers a child click (see NosAdapter), so this handler shows
            // the row's prompt in a bubble when a prompt exists.
            stockRvNos.adapter = NosAdapter().apply {
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.stock_tv_left_title) {
                        getItem(position)?.prompt?.let {
                            SimpleTextBubbleView.Builder(context, view)
                                .setContent(it)
                                .show()
                        }
                    }
                }
            }


            // 技术图形信息列表
            stockRvTechForm.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.transparent))
                .size(ScreenUtils.dp2px(10f))
                .build())
            // The text colour is resolved once here and applied to every row by the adapter.
            stockRvTechForm.adapter = TechFormAdapter(ContextCompat.getColor(context, R.color.color_H20))
        }
    }

    private fun initLiveData() {
        if (context is ViewModelStoreOwner) {
            // Scopes the ViewModel to the hosting context's store, so the card shares the instance
            // the screen populates.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[StockDiagnoseDetailViewModel::class.java]
        }

        if (context is LifecycleOwner) {
            val owner = context as LifecycleOwner

            // This observer and the auth observer both toggle stockGroupNos and stockTvNosNoAuth,
            // so whichever emission arrives last decides what is shown.
            viewModel?.trendFactorOverviewRes?.observe(owner) {
                binding?.run {
                    if (it != null) {
                        stockSvNosEmpty.visibility = View.GONE
                        // NOS
                        this@ShortTermTrendCard.nosBean = it
                        // 刷新筛选下拉列表
                        nosFilterOptions = it.keys
                            .mapNotNull { key ->
                                filterOptionsMap[key] ?: "--"
                            }
                            .sortedWith { t1, t2 ->
                                val t1Int = try {
                                    // Labels are ordered by the digits they contain, falling back
                                    // to 0 when none parse; for example "近5日" (5) sorts before
                                    // "近10日" (10), while a plain string sort would put "近10日"
                                    // first.
                                    PatternUtils.newInstance().matcher("\\d+", t1)?.text
                                        ?.toString()?.toInt() ?: 0
                                } catch (e: NumberFormatException) {
                                    0
                                }
                                val t2Int = try {
                                    PatternUtils.newInstance().matcher("\\d+", t2)?.text
                                        ?.toString()?.toInt() ?: 0
                                } catch (e: NumberFormatException) {
                                    0
                                }

                                t1Int.compareTo(t2Int)
                            }
                        // Each new overview resets the selection to the shortest period, dropping
                        // any earlier pick from the popup.
                        curNosOptionCn = nosFilterOptions?.firstOrNull()
                        renderNOS()
                        stockGroupNos.visibility = View.VISIBLE
                        stockTvNosNoAuth.visibility = View.GONE
                    } else {
                        stockGroupNos.visibility = View.GONE
                        stockTvNosNoAuth.visibility = View.GONE
                        stockSvNosEmpty.visibility = View.VISIBLE
                    }
                }
            }

            viewModel?.shortTermTrendRes?.observe(owner) {
                if (it != null) {
                    render(it)
                }
            }

            diagnoseService?.getAuthLiveData()?.observe(owner) {
                if (it != null) {
                    renderAuth(it)
                }
            }
        }
    }

    /**
     * Without auth, both the NOS group and its empty view are hidden and only the request button
     * shows.
     */
    private fun renderAuth(it: DiagnoseAuthBean) {
        binding?.run {
            stockTvTechFormBtn.visibility = if (it.hasAuth == true) View.VISIBLE else View.GONE
            // NOS 权限申请接口
            if (it.hasAuth == true) {
                stockGroupNos.visibility = View.VISIBLE
                stockTvNosNoAuth.visibility = View.GONE
            } else {
                stockSvNosEmpty.visibility = View.GONE
                stockGroupNos.visibility = View.GONE
                stockTvNosNoAuth.visibility = View.VISIBLE
            }
        }
    }


    override fun destroy() {
    }

    /**
     * 选中重新筛选条件
     */
    private fun onNosFilterSelected(option: String) {
        // Bold text and colour H20 are applied after a pick and are not reset anywhere in this
        // class.
        curNosOptionCn = option
        binding?.stockTvNosFilter?.run {
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(context, R.color.color_H20))
        }
        renderNOS()
    }

    /**
     * 刷新NOS数据
     */
    private fun renderNOS() {
        binding?.run {
            // Reverse lookup from label to key, for example "近20日" to "20"; when no label matches,
            // the key is null, so no data is found.
            val selectedEasyName = filterOptionsMap
                .filter { it.value == curNosOptionCn }
                .keys
                .firstOrNull()
            // With null data, the tag is hidden, the filter still shows the label (or "--"), and
            // the list gives way to the empty view.
            val data = nosBean?.get(selectedEasyName)
            // 词条
            if (data?.propertyTag.isNullOrBlank()) {
                stockTvNosTag.visibility = View.GONE
            } else {
                stockTvNosTag.text = data?.propertyTag ?: "--"
                stockTvNosTag.visibility = View.VISIBLE
            }
            // 筛选器
            stockTvNosFilter.text = curNosOptionCn ?: "--"
            // 列表
            stockRvNos.visibility = if (data?.nosList.isNullOrEmpty()) {
                // The adapter keeps its earlier items here; only the visibility changes.
                stockSvNosEmpty.visibility = View.VISIBLE
                View.GONE
            } else {
                (stockRvNos.adapter as? NosAdapter)?.setNewData(data?.nosList)
                stockSvNosEmpty.visibility = View.GONE
                View.VISIBLE
            }
        }
    }

    /**
     * 渲染数据
     */
    private fun render(it: ShortTermTrendBean) {
        binding?.run {
            // K线表现
            stockTvKlineTips.text = it.kline?.forecastStr ?: ""

            // A blank performance string hides the performance view and shows the K-line empty
            // text instead.
            stockRvKlinePerformance.visibility = if (it.kline?.performance.isNullOrBlank()) {
                stockTvKlineEmpty.visibility = View.VISIBLE
                View.GONE
            } else {
                stockTvText.text = it.kline?.performance
                stockTvKlineEmpty.visibility = View.GONE
                View.VISIBLE
            }

            // 技术图形
            if (it.techForm.isNullOrEmpty()) {
                // With no technical patterns, the empty view is shown and the adapter keeps its
                // earlier list.
                stockSvTechFormEmpty.visibility = View.VISIBLE
            } else {
                (stockRvTechForm.adapter as? TechFormAdapter)?.setNewData(it.techForm)
                stockSvTechFormEmpty.visibility = View.GONE
            }
        }
    }

    /** The overview's keys (periods in trading days) and the labels of the filter. */
    private fun buildFilterOptionsMap(): Map<String, String> =
        listOf(5, 10, 20, 60, 120, 250).associate { "$it" to "近${it}日" }

    /**
     * Binds each technical-pattern string into an expandable text view, showing "--" for a null
     * item.
     */
    private class TechFormAdapter(private val textColor: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.stock_item_diagnose_tech_form) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            holder.setTextColor(R.id.stock_tv_text, textColor)
            holder.getView<ExpandableTextView?>(R.id.stock_tv_text)?.run {
                setContent(item ?: "--")
            }
        }
    }

    /**
     * Binds one NOS row, with the name and value on the left and the description and average on
     * the right.
     */
    private class NosAdapter : BaseQuickAdapter<NosBean.ItemBean, BaseViewHolder>(R.layout.stock_item_diagnose_nos) {
        override fun convert(holder: BaseViewHolder, item: NosBean.ItemBean) {
            // The average shows only when it is non-blank; a missing description falls back to
            // "--".
            holder.setText(R.id.stock_tv_right_title, item.desc ?: "--")
                .setText(R.id.stock_tv_right_content, item.avg ?: "--")
                .setGone(R.id.stock_tv_right_content, !item.avg.isNullOrBlank())
                .setText(R.id.stock_tv_left_title, item.name)
                .setText(R.id.stock_tv_left_content, item.value)
                .addOnClickListener(R.id.stock_tv_left_title)
            holder.getView<AppCompatTextView?>(R.id.stock_tv_left_title)?.run {
                // A prompt icon is drawn at the title's end only when the item has a non-blank
                // prompt.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, if (item.prompt.isNullOrBlank()) 0 else R.drawable.stock_ic_prompt, 0)
            }
        }
    }
}
