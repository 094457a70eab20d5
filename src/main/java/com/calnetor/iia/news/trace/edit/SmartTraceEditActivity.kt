/*
 * Lets the user edit the stocks attached to a trace, which is identified by goodsId. The starting
 * tickers arrive as a comma-separated string, are resolved through the stock table service on an
 * IO thread and fill the recycler adapter. Row taps, select-all and delete keep two states in
 * step: the selectedStocks code list and each item's isSelected flag. After each change they
 * refresh the select-all icon, the delete button and the empty view. Stocks returned from search
 * are appended to the list, and completing sends every row's code through the view model, whose
 * response closes the screen on success.
 */
package com.calnetor.iia.news.trace.edit

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsSmartTraceEditActivityBinding
import com.calnetor.iia.news.trace.self.SmartTraceSelfViewModel
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.trace.ISmartTraceService

class SmartTraceEditActivity : BaseActivity() {

    /**
     * 存储所有选中的股票
     */
    private val selectedStocks by lazy {
        mutableListOf<String>()
    }

    /**
     * Flipped by onSelectAll, but each press recomputes it from selectedStocks first, so its
     * stored value only matters within that call.
     */
    private var isSelectedAll = false

    /**
     * 外部进入做一些特殊处理
     */
    var needSearch = false

    /**
     * Defaults to -1, which onDelSelectedStocks and onComplete treat as having no trace to update:
     * delete does nothing and complete just closes the screen.
     */
    @JvmField
    var goodsId = -1

    /**
     * Comma-separated ticker codes that initLiveData splits and resolves into the initial rows.
     */
    @JvmField
    var srcTickers = ""

    /**
     * Provides fetchTraceChangeStock, called from onComplete, and traceChangeStockRes, observed in
     * initLiveData.
     */
    private val viewModel by viewModels<SmartTraceSelfViewModel>()
    private val binding by lazy {
        NewsSmartTraceEditActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that goodsId, srcTickers and stockTableService are set before
        // initLiveData reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initLiveData()
        // Opens search at once by simulating a tap on the add button, so initView must already
        // have set that click handler.
        if (needSearch) {
            binding.newsTvAddTo.performClick()
        }
    }

    /**
     * Every use goes through ?., so if this is null the initial load and appending search results
     * are skipped.
     */
    @JvmField
    var stockTableService: IStockTableService? = null
    /**
     * Appends a stock picked in search. The stock and ticker extras are handled the same way: the
     * code is looked up in the stock table and, if found, the current rows plus a new unselected
     * item are handed to the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            data?.apply {
                getStringExtra("stock")?.let {
                    val adapter = binding.newsRvSmartTraceEdit.adapter
                    if (adapter is EditStockListAdapter) {
                        val stockData = stockTableService?.queryStock(it, null)
                        if (stockData != null) {
                            val newData = mutableListOf<AdapterItemBean>()
                            adapter.data?.let {
                                if (it.isNotEmpty()) {
                                    newData.addAll(it)
                                }
                            }
                            newData.add(AdapterItemBean(false, stockData))
                            adapter.setNewData(newData)
                            upgradeEmptyUI(newData.isNotEmpty())
                            // The new row is unselected, so select-all stays marked only if the
                            // selected count equals the grown list, e.g. 2 of 2 selected becomes 2
                            // of 3 and shows unselected.
                            upgradeSelectAllUI(selectedStocks.size == newData.size)
                        }
                    }
                }
            }
            data?.apply {
                getStringExtra("ticker")?.let {
                    val adapter = binding.newsRvSmartTraceEdit.adapter
                    if (adapter is EditStockListAdapter) {
                        val stockData = stockTableService?.queryStock(it, null)
                        if (stockData != null) {
                            val newData = mutableListOf<AdapterItemBean>()
                            adapter.data?.let {
                                if (it.isNotEmpty()) {
                                    newData.addAll(it)
                                }
                            }
                            newData.add(AdapterItemBean(false, stockData))
                            adapter.setNewData(newData)
                            upgradeEmptyUI(newData.isNotEmpty())
                            upgradeSelectAllUI(selectedStocks.size == newData.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the title bar, select-all, delete, add and empty-view actions, adds a 1dp divider
     * between rows and installs the adapter.
     */
    private fun initView() {
        binding.apply {
            commonTitleBar.setLeftButtonClickListener {
                finish()
            }
            commonTitleBar.setRightTextClickListener {
                onComplete()
            }
            newsTvSelectAll.setOnClickListener {
                onSelectAll()
            }
            newsTvDelete.setOnClickListener {
                onDelSelectedStocks()
            }
            newsTvAddTo.setOnClickListener {
                onSearch()
            }
            newsSvEmpty.setOnAddedAction {
                onSearch()
            }
            newsRvSmartTraceEdit.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(Utils.getContext())
                    .color(Color.parseColor("#f3f3f3"))
                    .size(ScreenUtils.dp2px(1f))
                    .build()
            )
            val adapter = EditStockListAdapter()
            // Tapping a row's root toggles its code in selectedStocks and its isSelected flag, and
            // swaps only that row's indicator image instead of rebinding the list.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.news_cl_item_root) {
                    //卡片点击事件
                    if (view is ConstraintLayout) {
                        val editStockListAdapter = adapter as EditStockListAdapter
                        val selectIndicatorIv =
                            view.findViewById<AppCompatImageView>(R.id.news_iv_trace_edit_select)
                        val item = editStockListAdapter.getItem(position)
                        // A row without a stock code is not toggled, but the select-all icon and
                        // delete button below are still refreshed.
                        item?.stock?.code?.let { ticker ->
                            var indicator: Int
                            if (selectedStocks.contains(ticker)) {
                                selectedStocks.remove(ticker)
                                indicator = R.drawable.news_ic_rect_blue_unselect
                                item.isSelected = false
                            } else {
                                selectedStocks.add(ticker)
                                indicator = R.drawable.news_ic_rect_blue_select
                                item.isSelected = true
                            }
                            selectIndicatorIv.setImageResource(indicator)
                        }
                        // When the adapter's data is null the comparison is false, so select-all
                        // shows unselected.
                        upgradeSelectAllUI(selectedStocks.size == editStockListAdapter.data?.size)
                        upgradeDelBtnUI()
                    }
                }
            }
            binding.newsRvSmartTraceEdit.adapter = adapter
        }
    }

    /**
     * The query runs on IO and delivers on the main thread; non-null beans become unselected rows,
     * and an error renders null, which shows the empty view.
     */
    private fun initLiveData() {
        stockTableService?.queryStockListSafe(srcTickers.split(",").toTypedArray(), null)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<List<StockBean>>() {
                override fun onError(e: Throwable) {
                    render(null)
                }

                override fun onNext(result: List<StockBean>) {
                    render(result.filterNotNull().map { bean -> AdapterItemBean(false, bean) })
                }

            })

        // Code 1 means success: it toasts, marks the subscription as changed in ISmartTraceService
        // and closes. Other codes toast the server message, and a null result toasts a network
        // problem.
        viewModel.traceChangeStockRes.observe(this) {
            if (it != null) {
                if (it.code == 1) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "股票更换成功")
                    ARouter
                        .getInstance()
                        .navigation(ISmartTraceService::class.java)
                        .setSubscribedChange(true)
                    finish()
                } else {
                    ToastUtils.showShortToastSafe(Utils.getContext(), it.message)
                }
            } else {
                ToastUtils.showShortToastSafe(Utils.getContext(), R.string.network_problem)
            }
        }
    }

    /**
     * 拿到新数据后对页面处理
     */
    private fun render(stockList: List<AdapterItemBean>?) {
        // For null or empty input the empty view is shown and renderList leaves the adapter as it
        // is, so any rows already shown stay.
        binding.apply {
            upgradeEmptyUI(!(stockList == null || stockList.isEmpty()))
            renderList(stockList)
        }
    }

    private fun renderList(stockList: List<AdapterItemBean>?) {
        if (!stockList.isNullOrEmpty() && binding.newsRvSmartTraceEdit.adapter is EditStockListAdapter) {
            (binding.newsRvSmartTraceEdit.adapter as EditStockListAdapter).setNewData(stockList)
        }
    }

    /**
     * 点击全选或取消全选
     */
    private fun onSelectAll() {
        val adapter = binding.newsRvSmartTraceEdit.adapter
        if (adapter is EditStockListAdapter) {
            val allData = adapter.data
            if (!allData.isNullOrEmpty()) {
                // The selection is rebuilt from scratch on every press: it is cleared when every
                // row is selected now, else every row is selected.
                isSelectedAll = selectedStocks.size == allData.size
                selectedStocks.clear()
                val newData = if (this.isSelectedAll) {
                    mutableListOf<AdapterItemBean>().apply {
                        // The copy holds the same item objects, so setting isSelected here also
                        // changes the adapter's current rows.
                        addAll(allData)
                        forEach {
                            it.isSelected = false
                        }
                    }
                } else {
                    mutableListOf<AdapterItemBean>().apply {
                        addAll(allData)
                        forEach { bean ->
                            bean.isSelected = true
                        }
                    }.also {
                        selectedStocks.addAll(it.map { bean -> bean.stock.code })
                    }
                }
                // After the flip the flag is true when every row was just selected, e.g. with 2 of
                // 5 selected the check gives false, all 5 get selected, then the flag becomes
                // true.
                isSelectedAll = !isSelectedAll
                adapter.setNewData(newData)
                upgradeDelBtnUI()
                upgradeSelectAllUI(selectedStocks.size == newData.size)
            }
        }
    }

    /**
     * 点击删除按钮
     */
    private fun onDelSelectedStocks() {
        // Nothing happens without a trace id or with an empty selection.
        if (goodsId == -1) return
        if (selectedStocks.isEmpty()) return
        AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
            .setTitle("提示")
            .setMessage("是否确定删除这些股票？")
            .setCancelable(false)
            .setPositiveButton(
                "删除"
            ) { dialogInterface, i ->
                val adapter = binding.newsRvSmartTraceEdit.adapter
                if (adapter is EditStockListAdapter) {
                    adapter.data.apply {
                        val newData = mutableListOf<AdapterItemBean>()
                        newData.addAll(this)
                        // For each selected code the first row with that code is removed from a
                        // copy; then the selection is cleared, the empty view appears if no rows
                        // remain, and select-all shows unselected.
                        selectedStocks.forEach { ticker ->
                            newData.find { bean -> bean.stock.code == ticker }?.let { deleted ->
                                newData.remove(deleted)
                            }
                        }
                        selectedStocks.clear()
                        adapter.setNewData(newData)
                        upgradeEmptyUI(newData.isNotEmpty())
                        upgradeDelBtnUI()
                        upgradeSelectAllUI(false)
                    }
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 保存结果
     */
    private fun onComplete() {
        // Every row's code is collected, not only the selected ones, as the new stock list. With
        // no trace id the screen just closes; otherwise confirming the dialog sends goodsId and
        // the list, and initLiveData handles the response.
        val adapter = binding.newsRvSmartTraceEdit.adapter
        if (adapter is EditStockListAdapter) {
            adapter.data.apply {
                val tickerList = this.map { it.stock.code }
                if (goodsId == -1) {
                    finish()
                } else {
                    AlertDialog.Builder(this@SmartTraceEditActivity, R.style.Irr_Theme_Dialog_Alert)
                        .setTitle("提示")
                        .setMessage("已完成订阅股票更换")
                        .setCancelable(false)
                        .setPositiveButton(
                            "确定"
                        ) { dialogInterface, i ->
                            viewModel.fetchTraceChangeStock(goodsId, tickerList)
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Opens the search route with a follow-up route that carries goodsId and tab=1, the light
     * theme and needAddStock set to false.
     */
    private fun onSearch() {
        ARouter.getInstance()
            .build("/selfstock/search")
            .withString(
                "nextRouterWithParams",
                "/news/track/stock?goodsId=${goodsId}&tab=1"
            )
            .withString("themeColor", EThemeColor.LIGHT.name)
            .withBoolean("needAddStock", false)
            .navigation()
    }

    /**
     * Shows the selected or unselected box icon at the start of the select-all label.
     */
    private fun upgradeSelectAllUI(isAll: Boolean) {
        val selectedRes = if (isAll) {
            R.drawable.news_ic_rect_blue_select
        } else {
            R.drawable.news_ic_rect_blue_unselect
        }
        binding.newsTvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
            selectedRes, 0, 0, 0
        )
    }

    /**
     * The loading state is always cleared; without data the view switches to its no-data state and
     * becomes visible.
     */
    private fun upgradeEmptyUI(hasData: Boolean) {
        binding.newsSvEmpty.apply {
            hideLoading()
            if (hasData) {
                visibility = View.GONE
            } else {
                onNoDataFail()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * With a selection the label shows the count, e.g. 删除(3), in one color; otherwise it shows the
     * plain label in the other color.
     */
    private fun upgradeDelBtnUI() {
        val selectedSize = selectedStocks.size
        if (selectedSize > 0) {
            binding.newsTvDelete.text = "删除($selectedSize)"
            binding.newsTvDelete.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
        } else {
            binding.newsTvDelete.text = "删除"
            binding.newsTvDelete.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H7))
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise results coming back from search.
         */
        private const val REQUEST_CODE_SEARCH = 1
    }
}
