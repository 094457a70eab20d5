/*
 * Builds the evening funds-review card. When its view is created, it sets static titles and four
 * keyword links, then takes EveningZongHeViewModel from the context. It observes five LiveData
 * streams: two summaries, the funds-flow grid, the income list and the rank board list. Each
 * stream only shows or hides its own section and swaps in a fresh adapter. The two fetch calls at
 * the end start the loading. The init methods must run before the request step, because the
 * funds-flow observer reads the views cached in fields.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.more.RankBoardActivity
import com.calnetor.iia.paper.morning.main.common.PaperCardStatusView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 资金复盘卡片
 */
class FundsReviewCard(context: Context) : BaseStatusCardView(context) {

    /**
     * Cached by initFundsFlow and toggled by the funds-flow observer between loading, no-data and
     * normal states.
     */
    private var fundsStatusView: PaperCardStatusView? = null
    private var fundsRecyclerView: RecyclerView? = null
    /**
     * Stays null unless the context is both a LifecycleOwner and a ViewModelStoreOwner. When it is
     * null, nothing is observed and nothing is fetched.
     */
    private var viewModel: EveningZongHeViewModel? = null

    override fun getLayout() = R.layout.paper_funds_review_card_layout

    /**
     * This order is required: the init calls fill fundsRecyclerView and fundsStatusView before
     * startRequest registers the observers that use them.
     */
    override fun onViewCreated(view: View) {
        initFundsFlow(view)
        initFundsIncome(view)
        initRelativeClue(view)
        startRequest()
    }

    private fun startRequest() {
        if (context is LifecycleOwner) {
            // The provider is scoped to the context, so other views with the same owner get this
            // same instance and its data.
            viewModel = (context as? ViewModelStoreOwner)?.run {
                ViewModelProvider(this).get(EveningZongHeViewModel::class.java)
            }
            // 资金复盘总结
            viewModel?.fundsReviewSummaryResource?.observe(context as LifecycleOwner) { summary ->
                if (summary != null) {
                    findViewById<ExpandableTextView>(R.id.tvFundsSummary)?.apply {
                        setContent(summary)
                        // Only LinkType.SELF links are routed, with the raw originResult parsed as
                        // a Uri for ARouter. A bad link is printed and swallowed instead of
                        // crashing the click.
                        setLinkClickListener { linkType, result, originResult ->
                            try {
                                if (linkType === LinkType.SELF) {
                                    ARouter.getInstance().build(Uri.parse(originResult)).navigation()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // 单日主力资金净流入&净流出top3（亿元）
            viewModel?.fundsFlowResource?.observe(context as LifecycleOwner, { fundsFlowList ->
                fundsStatusView?.hideLoading()
                // A null or empty list hides the grid and switches the status view to its no-data
                // state.
                if (fundsFlowList.isNullOrEmpty()) {
                    fundsRecyclerView?.visibility = View.GONE
                    fundsStatusView?.onNoDataFail()
                } else {
                    fundsStatusView?.onNormal()
                    fundsRecyclerView?.visibility = View.VISIBLE
                    fundsRecyclerView?.run {
                        // The span count equals the list size, so all items sit in one row; for
                        // example, 3 items give 3 columns. An empty list never reaches here,
                        // because a span count of 0 would throw.
                        layoutManager = GridLayoutManager(context, fundsFlowList.size, GridLayoutManager.VERTICAL, false)
                        adapter = FundsFlowAdapter(fundsFlowList)
                    }
                }
            })
            // 近三日主力资金持续净流入自选股
            viewModel?.fundsIncomeResource?.observe(context as LifecycleOwner, { fundsIncomeList ->
                val fundsIncomeTile: View? = findViewById(R.id.recent_3day_card)
                // When there is no data, the whole three-day tile is hidden, not just its list.
                if (fundsIncomeList.isNullOrEmpty()) {
                    fundsIncomeTile?.visibility = View.GONE
                } else {
                    fundsIncomeTile?.visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvFundsIncome)?.run {
                        layoutManager = LinearLayoutManager(context)
                        val adapter = FundsIncomeAdapter(fundsIncomeList).apply {
                            // getOrNull makes a click with an out-of-range index do nothing;
                            // otherwise the stock detail page opens for that row's ticker.
                            setOnItemClickListener { _, _, itemIndex ->
                                data.getOrNull(itemIndex)?.run {
                                    ARouter.getInstance().build("/stock/detail").withString("ticker", ticker).navigation()
                                }
                            }
                        }
                        this.adapter = adapter
                    }
                }
            })
            // 龙虎榜总结
            viewModel?.rankBoardSummaryResource?.observe(context as LifecycleOwner) { summary ->
                if (summary != null) {
                    // This is handled the same way as the funds summary: only SELF links navigate,
                    // and any exception is printed.
                    findViewById<ExpandableTextView>(R.id.tvRankSummary)?.apply {
                        setContent(summary)
                        setLinkClickListener { linkType, result, originResult ->
                            try {
                                if (linkType === LinkType.SELF) {
                                    ARouter.getInstance().build(Uri.parse(originResult)).navigation()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // 龙虎榜数据
            viewModel?.rankBoardResource?.observe(context as LifecycleOwner, { rankBoard ->
                if (rankBoard.isNullOrEmpty()) {
                    // A null or empty board hides the whole rank board block.
                    findViewById<View>(R.id.ll_rank_board)?.visibility = View.GONE
                } else {
                    findViewById<View>(R.id.ll_rank_board)?.visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvRankBroad)?.run {
                        layoutManager = LinearLayoutManager(context)
                        val adapter = RankBoardAdapter(rankBoard).apply {
                            setOnItemClickListener { _, _, itemIndex ->
                                val itemInfo = data.getOrNull(itemIndex)
                                // Content rows open the stock detail page, and a MORE row opens
                                // the full board screen. Any other item type is ignored.
                                when {
                                    itemInfo is RankBoardContentInfo -> {
                                        ARouter.getInstance().build("/stock/detail").withString("ticker", itemInfo.ticker).navigation()
                                    }
                                    // The match uses the enum ordinal, so reordering RankBoardEnum
                                    // changes which rows count as MORE.
                                    itemInfo?.itemType == RankBoardEnum.MORE.ordinal -> {
                                        // The full-board screen opens only when the view model has
                                        // a date, which is passed through under the "date" extra.
                                        viewModel?.date?.let {
                                            context.startActivity(Intent(context, RankBoardActivity::class.java).apply {
                                                putExtra("date", it)
                                            })
                                        }
                                    }
                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                        }
                        this.adapter = adapter
                    }
                }
            })
        }

        // The fetches run after every observer is registered. With a null viewModel, both calls
        // are skipped.
        viewModel?.fetchMainFundsFlowInfo()
        viewModel?.fetchRankBoardData()
    }

    /**
     * Nothing is released here; the observers are bound to the context's lifecycle.
     */
    override fun destroy() {
    }

    /**
     * Sets the highlighted title, then caches the grid and status views that the funds-flow
     * observer needs.
     */
    private fun initFundsFlow(view: View?) {
        view?.run {
            // &amp; is escaped so the HTML renders a literal ampersand.
            findViewById<TextView>(R.id.tvFundsFlowTitle)?.text = HtmlCompat.fromHtml("<font color=#FF9D00>单日</font>最新主力资金净流入&amp;净流出TOP3(亿)", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        fundsRecyclerView = view?.findViewById(R.id.rvFundsFlow)
        fundsStatusView = view?.findViewById(R.id.fundsStatusView)
    }

    private fun initFundsIncome(view: View?) {
        view?.run {
            // The font tag colours only the leading words; the rest of the title keeps the view's
            // own colour.
            findViewById<TextView>(R.id.tvFundsIncomeTitle)?.text = HtmlCompat.fromHtml("<font color=#FF9D00>近三日</font>主力资金连续净流入自选股", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * Each of the four clue views opens the feed column list with its own fixed search keyword.
     */
    private fun initRelativeClue(view: View?) {
        view?.run {
            findViewById<View>(R.id.tvClue1)?.run {
                RxJavaUtils.viewClick(this) { clickedView ->
                    ARouter.getInstance().build("/feed/column/list").withString("keyword", "主力资金连续三日流入").navigation()
                    // Both analytics helpers are called by hand after navigation to record the
                    // click.
                    ViewClickHookAop.trackViewOnClick(clickedView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                }
            }
            findViewById<View>(R.id.tvClue2)?.run {
                RxJavaUtils.viewClick(this) { clickedView ->
                    ARouter.getInstance().build("/feed/column/list").withString("keyword", "特大单资金净流入").navigation()
                    ViewClickHookAop.trackViewOnClick(clickedView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                }
            }
            findViewById<View>(R.id.tvClue3)?.run {
                RxJavaUtils.viewClick(this) { clickedView ->
                    ARouter.getInstance().build("/feed/column/list").withString("keyword", "主力资金净流入").navigation()
                    ViewClickHookAop.trackViewOnClick(clickedView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                }
            }
            findViewById<View>(R.id.tvClue4)?.run {
                RxJavaUtils.viewClick(this) { clickedView ->
                    ARouter.getInstance().build("/feed/column/list").withString("keyword", "龙虎榜复盘").navigation()
                    ViewClickHookAop.trackViewOnClick(clickedView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                }
            }
        }
    }

}
