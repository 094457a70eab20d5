/*
 * Shows a theme plate share footer: a title above a RecyclerView of themes, each with up to two
 * stocks. setData stores the model, builds a fresh ThemePlateShareAdapter over its theme list and
 * routes child clicks by view id to the theme detail route, the stock detail route or
 * addSelfStock. addSelfStock sends the ticker to a self-stock service looked up through ARouter.
 * On a true result it marks the stock added and updates the pressed button directly. Click
 * handlers read mData when the click happens, not when the adapter was built.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme.share

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.news.common.bean.Stock
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.theme.ThemePlateShareModel
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

class ThemePlateShareFooter constructor(context: Context)
    : FrameLayout(context), IFooter<ThemePlateShareModel> {

    private lateinit var mRootView: View
    private lateinit var mTvTitle: TextView
    private lateinit var mLlList: RecyclerView
    /**
     * Last model passed to setData; clicks resolve rows against it by adapter position, and it
     * holds the same theme list the current adapter shows.
     */
    private var mData: ThemePlateShareModel? = null
    /**
     * Looked up through ARouter by interface class on first use in addSelfStock, not at
     * construction.
     */
    private val stockService by lazy {
        ARouter.getInstance().navigation<ISelfStockService>(ISelfStockService::class.java)
    }

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout to the footer and returns the footer
        // itself, so mRootView is this view.
        mRootView = LayoutInflater.from(context).inflate(R.layout.home_card_v6_theme_plate_share_footer, this)
        mTvTitle = mRootView.findViewById(R.id.home_tv_title)
        mLlList = mRootView.findViewById(R.id.home_ll_list)
        // A 0.5dp divider converted to pixels; it is added once here because adding it in setData
        // would stack a new decoration on each call.
        val dividerDecoration: HorizontalDividerItemDecoration =
            HorizontalDividerItemDecoration.Builder(Utils.getContext())
                .color(Color.parseColor("#e5e5e5")).size(ScreenUtils.dp2px(0.5F)).build()
        mLlList.addItemDecoration(dividerDecoration)
    }

    override fun getFooterView(): View? {
        return mRootView
    }

    override fun getData(): ThemePlateShareModel? {
        return mData
    }

    /**
     * Since mRootView is the footer itself, the stream reports clicks on the whole footer view.
     */
    override fun clickCell(): Observable<Any>? {
        return RxView.clicks(mRootView)
    }

    override fun setData(model: ThemePlateShareModel?) {
        mData = model
        mTvTitle.text = model?.title

        // A new adapter on every setData call; a null model or theme list passes null as the
        // adapter's list.
        val adapter = ThemePlateShareAdapter(model?.themeList)

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.news_cl_container -> {
                    // getOrNull and the null-safe themeId make an out-of-range row or a missing id
                    // do nothing.
                    val id = mData?.themeList?.getOrNull(position)?.themeId
                    id?.apply {
                        ARouter.getInstance()
                            .build("/news/theme/detail")
                            .withLong("id", this)
                            .navigation()
                    }
                }
                R.id.news_ll_stock_1, R.id.news_ll_stock_2 -> {
                    // Slot index follows the clicked layout, 0 for the first and 1 otherwise,
                    // matching the order convert renders stocks in.
                    val i = if (view.id == R.id.news_ll_stock_1) 0 else 1
                    val ticker = mData?.themeList?.getOrNull(position)?.coverStocks?.getOrNull(i)?.ticker
                    if (!ticker.isNullOrBlank()) {
                        ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", ticker)
                            .navigation()
                    }
                }
                R.id.news_iv_stock_btn_1,
                R.id.news_iv_stock_btn_2 -> {
                    // The button view is passed on so the request result can update that exact
                    // view.
                    if (view is AppCompatImageView) {
                        val btn: AppCompatImageView = view
                        val i = if (btn.id == R.id.news_iv_stock_btn_1) 0 else 1
                        val stock = mData?.themeList?.getOrNull(position)?.coverStocks?.getOrNull(i)
                        addSelfStock(stock, btn)
                    }
                }
            }
        }

        mLlList.adapter = adapter
    }

    /**
     * Does nothing unless there is a stock with a non-blank ticker; a false result or an error
     * only shows a failure toast.
     */
    private fun addSelfStock(stock: Stock?, btn: AppCompatImageView) {
        val ticker = stock?.ticker
        if (stock != null && !ticker.isNullOrBlank()) {
            stockService.addSelfStockStock(Utils.getContext(), ticker)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        if (t) {
                            // Setting isAdded on the shared stock object makes a later rebind
                            // through changeBtnUI keep the disabled added icon, while the next
                            // lines change the button at once.
                            stock.isAdded = true
                            btn.isEnabled = false
                            btn.setImageResource(com.calnetor.iia.news.R.drawable.news_ic_theme_potential_stock_added)
                            ToastUtils.showShortToastSafe(Utils.getContext(), "添加成功")
                        } else {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "添加失败")
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShortToastSafe(Utils.getContext(), "添加失败")
                    }

                })
        }
    }

}
