/*
 * Shows one theme as a card: its name, date and event text, up to two stock rows with add buttons
 * and, for authorized themes, a change percentage and a small close-price line chart.
 * onViewCreated binds the layout once and wires the click handlers. render stores the bean in
 * mData, which those handlers and notifyDataChange later read and change. notifyDataChange patches
 * the change text, the stock rows or the k-lines in place. Adding a stock goes through a service
 * looked up with ARouter; on success it marks the stock as added and disables its button.
 */
package com.calnetor.iia.news.theme.potential.item

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.simple.SmallChartController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.Stock
import com.calnetor.iia.news.common.bean.ThemeCorePotentialBean
import com.calnetor.iia.news.databinding.NewsItemThemeMainPotentialCardBinding
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.theme.bean.tuyere.KlineData
import com.github.mikephil.charting.data.Entry

class ThemePotentialCard(ctx: Context, attr: AttributeSet?) :
    BaseStatusCardView(ctx, attr) {

    /**
     * Looked up only on first use, so no service lookup happens unless an add button is tapped.
     */
    private val stockService by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    /**
     * Stays null until onViewCreated finds the container view; render and notifyDataChange skip
     * their view updates while it is null.
     */
    private var binding: NewsItemThemeMainPotentialCardBinding? = null
    private var chartController: SmallChartController? = null
    /**
     * The last rendered bean; click handlers read it at tap time, and notifyDataChange replaces
     * its stocks and kLines.
     */
    private var mData: ThemeCorePotentialBean? = null

    override fun getLayout(): Int {
        return R.layout.news_item_theme_main_potential_card
    }

    override fun onViewCreated(view: View?) {
        binding = view?.findViewById<View>(R.id.news_cl_container)
            ?.let { NewsItemThemeMainPotentialCardBinding.bind(it) }
        // Without the container view no chart controller or listener is set up, so the later
        // binding!! uses in this method are never reached.
        if (null == binding) return

        initChart()
        binding!!.root.setOnClickListener {
            // Before any render mData is null, so a tap takes the unlock branch; an authorized
            // bean with a null themeId opens the detail page with id 0.
            if (mData?.isAuth == true) {
                ARouter.getInstance().build("/news/theme/detail")
                    .withLong("id", mData?.themeId?.toLong() ?: 0L).navigation()
            } else {
                val uri = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/theme/unlock?mask=${mData?.fakeThemeId}&hideNavBar=1")
                ARouter.getInstance().build(uri).navigation()
            }
        }
        // Row 1 always reads stocks[0] at tap time, so it follows whatever notifyDataChange last
        // stored; blank tickers are ignored.
        binding!!.newsLlStock1.setOnClickListener {
            val bean = mData?.stocks?.getOrNull(0)
            if (bean != null && !bean.ticker.isNullOrBlank()) {
                ARouter.getInstance().build("/stock/detail").withString("ticker", bean.ticker)
                    .navigation()
            }
        }
        // The bean itself is passed so a successful add can set its isAdded flag, which later
        // renders read.
        binding!!.newsIvStockBtn1.setOnClickListener {
            val bean = mData?.stocks?.getOrNull(0)
            if (bean != null) {
                addSelfStock(bean, binding!!.newsIvStockBtn1)
            }
        }
        binding!!.newsLlStock2.setOnClickListener {
            val bean = mData?.stocks?.getOrNull(1)
            if (bean != null && !bean.ticker.isNullOrBlank()) {
                ARouter.getInstance().build("/stock/detail").withString("ticker", bean.ticker)
                    .navigation()
            }
        }
        binding!!.newsIvStockBtn2.setOnClickListener {
            val bean = mData?.stocks?.getOrNull(1)
            if (bean != null) {
                addSelfStock(bean, binding!!.newsIvStockBtn2)
            }
        }
    }

    override fun destroy() {

    }

    /**
     * Must run after binding is set; drawChart draws nothing while this controller is null.
     */
    private fun initChart() {
        chartController = SmallChartController(binding!!.newsThemeChart)
    }

    /**
     * Stores the bean before touching views, so a render before binding exists still feeds the
     * click handlers.
     */
    fun render(bean: ThemeCorePotentialBean) {
        mData = bean
        binding?.let {
            it.newsTvTitle.text = bean.themeName
            it.newsTvTime.text = bean.dateStr
            it.newsTvContent.text = bean.eventStr

            renderStockItem(
                bean.stocks?.getOrNull(0),
                it.newsLlStock1,
                it.newsTvStockName1,
                it.newsTvStockChg1,
                it.newsIvStockBtn1
            )
            renderStockItem(
                bean.stocks?.getOrNull(1),
                it.newsLlStock2,
                it.newsTvStockName2,
                it.newsTvStockChg2,
                it.newsIvStockBtn2
            )

            // Unauthorized beans only hide the change row; no chart data is set for them, and null
            // kLines draw an empty data set.
            it.newsThemeChgpct.visibility = if (bean.isAuth) {
                it.newsTvChg.text = bean.chgPctStr
                drawChart(bean.kLines ?: emptyList())
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun renderStockItem(
        bean: Stock?, parent: View, stockNameView: AppCompatTextView,
        stockChgView: AppCompatTextView, stockBtnView: AppCompatImageView
    ) {
        // A list with one stock hides row 2; a stock with a missing name or change shows "--" in
        // that field.
        parent.visibility = if (bean != null) {
            stockNameView.text = bean.shortName ?: "--"
            stockChgView.text = bean.chgPctStr ?: "--"
            changeBtnUI(stockBtnView, bean.isAdded)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    internal fun changeBtnUI(stockBtnView: AppCompatImageView?, added: Boolean) {
        stockBtnView?.run {
            if (added) {
                setImageResource(R.drawable.news_ic_theme_potential_stock_added)
            } else {
                setImageResource(R.drawable.news_ic_theme_potential_stock_add)
            }
            // Disabling the button once a stock is added stops a second add request from that
            // button.
            isEnabled = !added
        }
    }

    private fun drawChart(dataList: List<KlineData>) {
        // Null closes are dropped before indexing, so x stays consecutive: closes 10, null, 12
        // become points (0,10) and (1,12), each carrying its KlineData.
        val lineEntry = dataList.filter { it.closePrice != null }
            .mapIndexed { index, value ->
                Entry(index.toFloat(), value.closePrice!!.toFloat(), value)
            }
        val dataSet = BaseLineDataSet(lineEntry, "")
        chartController?.run {
            // The area under the line is filled with a gradient that fades to transparent at the
            // bottom.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#3670b4ff"), Color.TRANSPARENT)
            )
            setChartData(dataSet, ContextCompat.getColor(this@ThemePotentialCard.context, R.color.color_B13), drawable)
        }
    }

    /**
     * Each argument left null leaves that part of the card unchanged.
     */
    fun notifyDataChange(
        themeChg: CharSequence? = null,
        stocks: Array<Stock>? = null,
        kLine: List<KlineData>? = null
    ) {
        // Sets the text even for an unauthorized theme but does not change the row's visibility.
        themeChg?.run { binding?.newsTvChg?.text = this }
        stocks?.run {
            // If mData is null the new stocks are not kept, so both rows re-render from null and
            // are hidden.
            mData?.stocks = this.toList()
            binding?.let {
                renderStockItem(
                    mData?.stocks?.getOrNull(0),
                    it.newsLlStock1,
                    it.newsTvStockName1,
                    it.newsTvStockChg1,
                    it.newsIvStockBtn1
                )
                renderStockItem(
                    mData?.stocks?.getOrNull(1),
                    it.newsLlStock2,
                    it.newsTvStockName2,
                    it.newsTvStockChg2,
                    it.newsIvStockBtn2
                )
            }
        }
        kLine?.run {
            // new k-line points are appended to the ones already held
            val tmp = mData?.kLines?.toMutableList()?.apply { addAll(kLine) } ?: kLine
            mData?.kLines = tmp
            drawChart(tmp)
        }
    }

    private fun addSelfStock(stock: Stock, btn: AppCompatImageView) {
        // A null or blank ticker does nothing: no request and no toast.
        if (!stock.ticker.isNullOrBlank()) {
            stockService.addSelfStockStock(Utils.getContext(), stock.ticker)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<Boolean>() {
                    // Runs on the main thread; false leaves the flag unset and the button enabled,
                    // so the user can try again.
                    override fun onNext(t: Boolean) {
                        if (t) {
                            stock.isAdded = true
                            changeBtnUI(btn, stock.isAdded)
                            ToastUtils.showShortToastSafe(Utils.getContext(), "添加成功")
                        } else {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "添加失败")
                        }
                    }

                    // Errors are handled like a false result: a failure toast, and the button
                    // stays enabled.
                    override fun onError(e: Throwable) {
                        ToastUtils.showShortToastSafe(Utils.getContext(), "添加失败")
                    }
                })
        }
    }
}
