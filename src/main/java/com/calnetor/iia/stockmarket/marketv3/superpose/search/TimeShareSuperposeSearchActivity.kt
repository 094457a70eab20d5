/*
 * Screen where the user picks a stock to superpose onto the stock given by the injected code and
 * type. Each edit or submit in the search bar calls viewModel.doSearch. The listResource observer
 * hides the list on null, or else replaces the adapter data. Tapping a row's superpose button
 * marks the row at once and calls addSuperposeStock on an io-to-main Observable. On success it
 * finishes with RESULT_OK and extra "result" set to true; on false or error it reverts the row and
 * shows a toast.
 */
package com.calnetor.iia.stockmarket.marketv3.superpose.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.sys.InputMethodUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.SearchBarUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket

import skin.support.annotation.Skinable

@Skinable
class TimeShareSuperposeSearchActivity : BaseActivity() {

    private var rvSearchList: RecyclerView? = null
    private var searchBar: DYSearchBar? = null

    /**
     * Set by ARouter.inject from the "code" extra and left empty if none is passed. Read on every
     * search and add.
     */
    @Autowired(name = "code")
    @JvmField
    var code: String = ""

    @Autowired(name = "type")
    @JvmField
    var type: String = ""

    private val viewModel: SuperposeSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init, because init's first doSearch already uses code and type.
        ARouter.getInstance().inject(this);
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_time_share_superpose_search_activity
    }

    private fun init() {
        rvSearchList = findViewById(R.id.rvSearchList)
        searchBar = findViewById(R.id.search_bar)
        // The skin colour sets both the status bar and the search bar background. The skinColor
        // label lets this@skinColor refer to that colour inside the nested run.
        SkinColorUtils.getSkinColor(this, "stockmarket_short_elves_background").run skinColor@{
            if (SkinColorUtils.isLight()) {
                StatusBarUtils.setStatusBarLightMode(this@TimeShareSuperposeSearchActivity, this)
            } else {
                StatusBarUtils.setStatusBarColor(this@TimeShareSuperposeSearchActivity, this)
            }
            searchBar?.run {
                SearchBarUtils.setSearchBarTheme(this, if (SkinColorUtils.isLight()) EThemeColor.LIGHT else EThemeColor.DARK)
                setBackgroundColor(this@skinColor)
                setHintText("输入叠加股票名称/代码")
                setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
                setBtnBackVisible(View.GONE)
                setBottomVisibility(View.GONE)
                setISearchBarListener(object : DYSearchBar.ISearchBarListener {
                    override fun onSearch(input: CharSequence?) {
                        viewModel.doSearch(code, type, input?.toString())
                    }

                    // Every keystroke starts a search, and the view model's generation check
                    // discards the replies that are out of date.
                    override fun onInputChanged(input: CharSequence?) {
                        viewModel.doSearch(code, type, input?.toString())
                    }

                    override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
                    }

                })
            }
            rvSearchList?.run {
                layoutManager = LinearLayoutManager(this@TimeShareSuperposeSearchActivity)
                // This first touch of the lazy rvAdapter runs its initializer. That initializer
                // reads rvSearchList for the empty view, so rvSearchList must already be assigned
                // above.
                adapter = rvAdapter
            }
            with(viewModel) {
                listResource.observe(this@TimeShareSuperposeSearchActivity) {
                    // Null comes only from an empty history. An empty list instead keeps the list
                    // visible, and the adapter's empty view appears.
                    if (it == null) {
                        rvSearchList?.visibility = View.GONE
                    } else {
                        rvSearchList?.visibility = View.VISIBLE
                        rvAdapter.replaceData(it)
                    }
                }
            }
            // Called without input, so the screen opens on the history list.
            viewModel.doSearch(code, type)
        }
    }

    override fun finish() {
        // Hides the keyboard before the activity closes.
        InputMethodUtils.hideSoftInput(this)
        super.finish()
    }

    private val rvAdapter: InnerRvAdapter by lazy {
        InnerRvAdapter().apply {
            rvSearchList?.let {
                setEmptyView(R.layout.stockmarket_superpose_search_empty_layout, it)
            }
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // getOrNull ignores clicks whose position is no longer in the data, such as
                    // after replaceData.
                    this@apply.data.getOrNull(position)?.run {
                        if (view.id == R.id.btnSuperpose && this is StockItemBean) {
                            // Blocks superposing a stock onto itself: this applies only when the
                            // screen's type is "stock" and the row's stock code equals code.
                            if (this@TimeShareSuperposeSearchActivity.type== "stock" && stockBean.code == code) {
                                ToastUtils.showShortToast(this@TimeShareSuperposeSearchActivity, "不支持叠加自身")
                            } else {
                                // Optimistic update: the row shows as superposed and its button is
                                // disabled before the request returns, and it is reverted if the
                                // result is false.
                                isSuperpose = true
                                notifyItemChanged(position)
                                // observableIoToMain makes the callbacks run on the main thread,
                                // where they change the adapter, show toasts and finish the
                                // activity.
                                viewModel.addSuperposeStock(code, type, stockBean)?.compose(RxJavaUtils.observableIoToMain())?.subscribe(object : NextErrorObserver<Boolean>() {
                                    override fun onNext(t: Boolean) {
                                        if (t) {
                                            this@TimeShareSuperposeSearchActivity.setResult(Activity.RESULT_OK, Intent().apply {
                                                putExtra("result", true)
                                            })
                                            this@TimeShareSuperposeSearchActivity.finish()
                                        } else {
                                            isSuperpose = false
                                            notifyItemChanged(position)
                                            ToastUtils.showShortToast(this@TimeShareSuperposeSearchActivity, "最多添加4个")
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        // An error is handled the same as a refused add: the row
                                        // reverts and the toast shows.
                                        onNext(false)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * View type 0 uses the section header layout and type 1 the stock row layout. Each item's
     * itemType picks one of them.
     */
    private inner class InnerRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {
        init {
            addItemType(0, R.layout.stockmarket_item_superpose_search_section_layout)
            addItemType(1, R.layout.stockmarket_item_superpose_search_stock_layout)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            if (item is StockItemBean) {
                var stockName = item.stockBean.name
                var stockCode = item.stockBean.code
                // Highlights the first match of the current search keyword in the name and in the
                // code by wrapping it in a red font tag, which fromHtml renders below.
                // Regex.fromLiteral makes characters such as "." match literally. Example: keyword
                // "600" and code "600519" give "<font color=#ff4439>600</font>519".
                searchBar?.run {
                    searchKeywords?.run {
                        if (isNotEmpty()) {
                            val regex = Regex.fromLiteral(toString())
                            if (stockName.contains(this)) {
                                stockName = stockName.replaceFirst(regex,"<font color=#ff4439>$this</font>")
                            }
                            if (stockCode.contains(this)) {
                                stockCode = stockCode.replaceFirst(regex,"<font color=#ff4439>$this</font>")
                            }
                        }
                    }
                }
                // The prefix is added after highlighting, so it sits outside the tag, as in
                // "SH<font…>600</font>519". The market is compared with enum names, and other
                // markets get no prefix.
                item.stockBean.market?.run {
                    when(this) {
                        EStockMarket.XSHG.name -> {
                            stockCode = "SH$stockCode"
                        }
                        EStockMarket.XSHE.name -> {
                            stockCode = "SZ$stockCode"
                        }
                    }
                }
                // The button's text and enabled state follow isSuperpose. addOnClickListener sends
                // button taps to onItemChildClickListener.
                helper.setText(R.id.tvStockName, HtmlCompat.fromHtml(stockName, HtmlCompat.FROM_HTML_MODE_COMPACT))
                        .setText(R.id.tvStockCode, HtmlCompat.fromHtml(stockCode, HtmlCompat.FROM_HTML_MODE_COMPACT))
                        .setText(R.id.btnSuperpose, if (item.isSuperpose) "已叠加" else "叠加")
                        .setEnabled(R.id.btnSuperpose, !item.isSuperpose)
                        .addOnClickListener(R.id.btnSuperpose)
            }
        }
    }
}
