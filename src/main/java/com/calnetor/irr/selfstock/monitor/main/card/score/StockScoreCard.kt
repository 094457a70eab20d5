/*
 * Renders a score-change card: the view setup builds the list, icon and button handlers, and each
 * data update turns the bean's score changes into rows. onViewCreated creates the row adapter and
 * stores it in the adapter field, and onDataChanged pushes rows through that field, so data only
 * shows once the view has been set up. The private adapter binds each row and adds event and
 * technical lines only when those values exist. Tapping a stock name, a row or the jump button
 * each routes to a different page through ARouter.
 */
package com.calnetor.irr.selfstock.monitor.main.card.score

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard

class StockScoreCard(context: Context) : BaseMonitorCard(context) {

    /**
     * Stays null until onViewCreated runs; until then onDataChanged quietly drops its rows.
     */
    private var adapter: InnerRvAdapter? = null

    override fun destroy() {
    }

    override fun getLayout(): Int {
        return R.layout.selfstock_card_stock_score_layout
    }

    override fun onDataChanged(bean: MonitorBean) {
        // A null scoreChange leaves the title, time and list exactly as they were.
        val data = bean.scoreChange ?: return
        findViewById<TextView>(R.id.tv_title)?.text = bean.title
        findViewById<TextView>(R.id.tv_time)?.text = bean.date
        // The safe call means data that arrives before the adapter exists is discarded, not
        // queued.
        adapter?.setNewData(data.map {
            // The title puts scoreStr into rising or falling wording chosen by upflag, so the same
            // score reads differently by direction.
            val title: String = if (it.upflag) {
                "诊股评分提升${it.scoreStr}分"
            } else {
                "诊股评分下降${it.scoreStr}分"
            }
            StockScoreCardInfo.StockScoreItemInfo(it.stockName, it.ticker, title, it.goodEvet, it.bullish, it.upflag)
        })
    }

    private class InnerRvAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.selfstock_item_stock_score_layout)
        : BaseQuickAdapter<StockScoreCardInfo.StockScoreItemInfo, BaseViewHolder>(layoutResId) {
        /**
         * In this library's setGone, true makes a view visible and false makes it GONE, the
         * reverse of what the name suggests.
         */
        override fun convert(helper: BaseViewHolder, item: StockScoreCardInfo.StockScoreItemInfo) {
            helper.setText(R.id.tv_stock, item.stockName)
                    .setText(R.id.tv_score_intro, item.scoreInfo)
                    .addOnClickListener(R.id.tv_stock)
            // The event line appears only for a non-null goodEvent, and upflag picks which bold
            // label is put before its text.
            if (item.goodEvent != null) {
                val text = if (item.upflag) {
                    "<font color=#333333><strong>利好事件：</strong></font>"
                } else {
                    "<font color=#333333><strong>利空事件：</strong></font>"
                }
                // Visibility is set on both branches because recycled holders keep whatever state
                // the previous row left.
                helper.setGone(R.id.tv_event, true)
                    .setText(R.id.tv_event, HtmlCompat.fromHtml(text + item.goodEvent, HtmlCompat.FROM_HTML_MODE_COMPACT))
            } else {
                helper.setGone(R.id.tv_event, false)
            }
            if (item.techType != null) {
                val text = if (item.upflag) {
                    "<font color=#333333><strong>技术面看多：</strong></font>"
                } else {
                    "<font color=#333333><strong>技术面看空：</strong></font>"
                }
                helper.setGone(R.id.tv_tech, true)
                        .setText(R.id.tv_tech, HtmlCompat.fromHtml(text + item.techType, HtmlCompat.FROM_HTML_MODE_COMPACT))

            } else {
                helper.setGone(R.id.tv_tech, false)
            }

            // `data` is this adapter's own list, so only the last row hides its divider; with 3
            // rows, position 2 hides it.
            if (helper.adapterPosition == data.size - 1) {
                helper.setGone(R.id.dividerView, false)
            } else {
                helper.setGone(R.id.dividerView, true)
            }
        }
    }

    override fun onViewCreated(view: View?) {
        view?.apply {
            findViewById<TextView>(R.id.tv_title)?.apply {
                 ContextCompat.getDrawable(context, R.drawable.selfstock_ic_score_change)?.apply {
                     // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                     // intrinsic minimum size is set first.
                     setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                     setCompoundDrawables(this, null, null, null)
                 }
            }
            findViewById<RecyclerView>(R.id.rv_score)?.apply {
                layoutManager = LinearLayoutManager(context)
                val adt = InnerRvAdapter()
                // Only clicks on the stock name, which convert registered, open the stock detail
                // page.
                adt.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tv_stock) {
                        adt.getItem(position)?.also {
                            ARouter.getInstance()
                                    .build("/stock/detail")
                                    .withString("ticker", it.ticker)
                                    .navigation()
                        }
                    }
                }
                // A click elsewhere on the row opens the diagnosis page, passing both ticker and
                // stock name.
                adt.setOnItemClickListener { _, view, position ->
                    adt.getItem(position)?.also {
                        ARouter.getInstance()
                                .build("/stockmarket/stock/stockDiagnose")
                                .withString("ticker", it.ticker)
                                .withString("stockName", it.stockName)
                                .navigation()
                    }
                }
                // Stored so onDataChanged can reach the adapter later.
                this@StockScoreCard.adapter = adt
                setAdapter(adt)
            }
            findViewById<View>(R.id.btn_jump)?.apply {
                setOnClickListener {
                    ARouter.getInstance()
                            .build("/feed/column/list")
                            .withString("keyword", "个股诊断")
                            .navigation()
                }
            }
        }
    }
}
