/*
 * Shows one of four empty-state panels (no trace, no auth, no data, search prompt) over the
 * smart-trace news list when a load fails or returns nothing. On empty or network failure it
 * fetches the trace authorization and picks a panel from hasAuth, the page type and whether the
 * currently filtered ticker is already traced. The authorization is cached in authBean, filled
 * either by the shared TraceEventListViewModel's LiveData or by the first service call. The
 * no-trace button checks the remaining quota and either adds the filtered stock, which restarts
 * the view model for that ticker, or shows the prompt popup.
 */
package com.calnetor.iia.news.trace.stock.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.statusview.StatusViewKt
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsSmartTraceInfoStatusViewBinding
import com.calnetor.iia.news.trace.main.event.TraceEventListViewModel
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean
import io.reactivex.Observable

class TraceStockStatusView constructor(
    ctx: Context,
    attrs: AttributeSet?
) : StatusViewKt(ctx, attrs) {

    companion object {
        /**
         * 在全部页
         */
        const val TYPE_ALL = 1

        /**
         * 在单只股票的新闻规则列表里
         */
        const val TYPE_SINGLE = 0
    }

    /**
     * Resolved through ARouter on first use; getTraceAuth and addTraceStock share this one
     * instance.
     */
    private val service: ISmartTraceService by lazy {
        ARouter.getInstance().navigation(ISmartTraceService::class.java)
    }

    private val popup: TraceNoAuthPromptPopup by lazy {
        TraceNoAuthPromptPopup(context)
    }
    /**
     * Stays null until onViewCreated finds news_cl_container, so every panel method, wrapped in
     * binding?.apply, does nothing before then or if that container is absent.
     */
    private var binding: NewsSmartTraceInfoStatusViewBinding? = null

    /**
     * 当前页面的类型, 这需要区别不同的无、无权限和无追踪界面的显示
     */
    var type = TYPE_SINGLE

    /**
     * Run when the user taps the underlined word in the search prompt; the host decides what
     * adding a stock means.
     */
    var onAddedAction: (() -> Unit)? = null

    /**
     * Stays null when the context is not a ViewModelStoreOwner. In that case the filtered ticker
     * reads as null, so addTraceStock returns at once and TYPE_SINGLE matches only stocks whose
     * ticker is null.
     */
    private var viewModel: TraceEventListViewModel? = null
    /**
     * 当前追踪页的权限
     */
    private var authBean: TraceAuthBean? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.news_smart_trace_info_status_view
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Binds to the container child rather than the inflated root.
        binding = view?.findViewById<View>(R.id.news_cl_container)?.run { NewsSmartTraceInfoStatusViewBinding.bind(this) }
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.apply {
            pbProgressBar.indeterminateDrawable = ContextCompat.getDrawable(context, com.calnetor.iia.module_common.R.drawable.common_animation_list_view_loading)
            pbProgressBar.progressDrawable = ContextCompat.getDrawable(context, com.calnetor.iia.module_common.R.drawable.common_animation_list_view_loading)

            newsTvTraceNoAuthBtn.setOnClickListener {
                ARouter.getInstance().navigation(ISmartTraceService::class.java).jumpTraceGoodsPage()
            }

            newsTvTraceNoTraceBtn.setOnClickListener {
                getTraceAuth()
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<TraceAuthBean>() {
                        override fun onNext(authBean: TraceAuthBean) {
                            // Null counts are read as 0. For example, limitNum 5 and monitorNum 5
                            // give 0, which shows the popup instead of adding.
                            val vaildNum = (authBean.limitNum ?: 0) - (authBean.monitorNum ?: 0)
                            if (vaildNum > 0) {
                                // Adds whatever stock is the current filter; a null filter makes
                                // addTraceStock return without a request.
                                addTraceStock(viewModel?.currFilterOption?.value)
                            } else {
                                showPromptDialog()
                            }
                        }
                    })
            }

            newsTvTraceSearchLabel1.movementMethod = LinkMovementMethod.getInstance()
            newsTvTraceSearchLabel1.text = RichTextUtils.MultiBuilder(Utils.getContext())
                .appendText("你的追踪包目前暂未追踪任何个股\n")
                .appendText("请 ")
                .appendSpanList(
                    "添加",
                    UnderLineClickSpan(ContextCompat.getColor(Utils.getContext(),
                        R.color.color_B13), false, false) { onAddedAction?.invoke() })
                .appendText(" 你想追踪的股票")
                .build()
        }
    }

    private fun initLiveData() {
        val ctx = context
        // The view model and observer are set up only when the view's context itself implements
        // these owner interfaces.
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ctx).get(TraceEventListViewModel::class.java)
        }
        if (ctx is LifecycleOwner) {
            // Each emission overwrites the cache, so later getTraceAuth calls reuse the newest
            // value without a service call.
            viewModel?.traceAuthRes?.observe(ctx, {
                authBean = it
            })
        }
    }

    override fun onNormal() {
        hideLoading()
    }

    override fun showLoading(vararg args: String?) {
        super.showLoading(*args)
        binding?.apply {
            // All four panels are hidden so only the progress bar shows until a panel method is
            // called.
            newsFlowNoTrace.visibility = View.GONE
            newsFlowNoAuth.visibility = View.GONE
            newsFlowNoData.visibility = View.GONE
            newsFlowSearch.visibility = View.GONE
            pbProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * A network failure resolves to a panel the same way an empty result does.
     */
    override fun onNetFail(error: Throwable?) {
        onNoDataFail()
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        getTraceAuth()
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<TraceAuthBean>() {
                // If the authorization cannot be fetched, the plain no-data panel is the fallback.
                override fun onError(e: Throwable) {
                    onNoData()
                }

                override fun onNext(t: TraceAuthBean) {
                    // A null hasAuth is treated as no authorization.
                    if (t.hasAuth != true) {
                        onNoAuth()
                    } else {
                        if (type == TYPE_ALL) {
                            // On the all-stocks page, an empty traced list means nothing is traced
                            // yet, so the search prompt invites the user to add a stock.
                            if (t.stockInfoList.isNullOrEmpty()) {
                                onSearch()
                            } else {
                                onNoData()
                            }
                        } else {
                            // On a single-stock page, a traced ticker with no news shows no data,
                            // while an untraced ticker shows the no-trace panel with its add
                            // button and remaining quota.
                            val stock = t.stockInfoList
                                ?.find { it.ticker == viewModel?.currFilterOption?.value?.ticker }
                            if (stock != null) {
                                onNoData()
                            } else {
                                onNoTrace()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Returns the cached bean at once, or else calls the service and caches the result as it
     * passes through. Nothing here clears the cache, so quotas come from the first value until the
     * LiveData replaces it.
     */
    private fun getTraceAuth(): Observable<TraceAuthBean> {
        val authBean = authBean
        return if (authBean != null) {
            Observable.just(authBean)
        } else {
            service.getAuth()
                .doOnNext { this.authBean = it }
        }
    }

    fun onNoData() {
        binding?.apply {
            newsFlowNoTrace.visibility = View.GONE
            newsFlowNoAuth.visibility = View.GONE
            newsFlowNoData.visibility = View.VISIBLE
            newsFlowSearch.visibility = View.GONE
        }
    }

    fun onNoAuth() {
        binding?.apply {
            newsFlowNoTrace.visibility = View.GONE
            newsFlowNoAuth.visibility = View.VISIBLE
            newsFlowNoData.visibility = View.GONE
            newsFlowSearch.visibility = View.GONE
        }
    }

    fun onNoTrace() {
        binding?.apply {
            newsFlowNoTrace.visibility = View.VISIBLE
            newsFlowNoAuth.visibility = View.GONE
            newsFlowNoData.visibility = View.GONE
            newsFlowSearch.visibility = View.GONE

            val limitNum = authBean?.limitNum ?: 0
            val monitorNum = authBean?.monitorNum ?: 0
            // For example, limitNum 10 and monitorNum 3 display a remaining quota of 7.
            newsTvTraceNoTraceLabel3.text = "你的追踪包追踪额度剩余：${limitNum - monitorNum}个"
        }
    }

    fun onSearch() {
        binding?.apply {
            newsFlowNoTrace.visibility = View.GONE
            newsFlowNoAuth.visibility = View.GONE
            newsFlowNoData.visibility = View.GONE
            newsFlowSearch.visibility = View.VISIBLE
        }
    }

    internal fun showPromptDialog() {
        // This guard stops repeated taps from stacking the popup.
        if (!popup.isShowing) {
            popup.showPopupWindow()
        }
    }

    /**
     * 添加追踪
     */
    internal fun addTraceStock(stockBean: TraceAuthBean.StockInfoVO?) {
        // A null or blank ticker is skipped without any request.
        if (stockBean?.ticker.isNullOrBlank()) {
            return
        }
        service.addTraceStock(null, stockBean?.ticker)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<Any>>() {
                override fun onNext(result: BaseRoboBean<Any>) {
                    // Code 1 restarts the list for the added ticker, -2000 shows the server's
                    // message, and any other code or an error shows a generic failure toast.
                    when (result.code) {
                        1 -> {
                            viewModel?.start(ticker = stockBean?.ticker)
                        }
                        -2000 -> {
                            ToastUtils.showShortToastSafe(Utils.getContext(), result.message)
                        }
                        else -> {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "添加订阅失败")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "添加订阅失败")
                }
            })
    }
}
