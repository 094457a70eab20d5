/*
 * Shows a card of up to four research reports taken from EveningMsgViewModel. When its view is
 * created, the card hides itself, observes researchReportData with the hosting activity as owner,
 * then asks the view model to fetch. Each delivered list makes the card visible and fills one
 * ViewStub per item, in order. Tapping a stock name opens the stock detail route by ticker, and
 * tapping the row opens the report detail route by id.
 */
package com.calnetor.iia.paper.evening.main.msg.report

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.msg.EveningMsgViewModel

class ReportCard(context: Context) : BaseStatusCardView(context) {

    override fun getLayout(): Int {
        return R.layout.paper_evening_msg_report_card
    }

    override fun onViewCreated(view: View?) {
        // Starts hidden, and setData only ever shows the card, so a null or empty list leaves it
        // gone.
        visibility = View.GONE
        (context as FragmentActivity).let {
            ViewModelProvider(it)
                .get(EveningMsgViewModel::class.java)
        }.let {
            it.researchReportData
                .observe(context as FragmentActivity, Observer { beans -> setData(beans) })
            // The fetch is requested only after the observer is registered, so its result reaches
            // setData.
            it.fetchPaperResearchReport()
        }
    }

    private fun setData(beans: List<ReportBean>?) {
        if (beans.isNullOrEmpty()) {
            return
        }
        visibility = View.VISIBLE
        refreshHolder(findViewById<ViewStub>(R.id.vs_report_0), beans[0])
        // Items past the fourth are ignored; for example, a list of two fills vs_report_0 and
        // vs_report_1 only.
        if (beans.size >= 2) {
            refreshHolder(findViewById<ViewStub>(R.id.vs_report_1), beans[1])
        }
        if (beans.size >= 3) {
            refreshHolder(findViewById<ViewStub>(R.id.vs_report_2), beans[2])
        }
        if (beans.size >= 4) {
            refreshHolder(findViewById<ViewStub>(R.id.vs_report_3), beans[3])
        }
    }

    private fun refreshHolder(viewStab: ViewStub, bean: ReportBean) {
        // Any exception while inflating or binding is printed and swallowed, leaving that row
        // unbound.
        try {
            if (viewStab.visibility != View.VISIBLE) {
                viewStab.inflate().let {
                    it.findViewById<TextView>(R.id.tv_report_name)
                        .apply {
                            // For example, stockName "Foo" and ticker "X1" show as "Foo（X1）" with
                            // full-width brackets; a null stockName prints as "null".
                            text = "${bean.stockName}（${bean.ticker}）"
                            setOnClickListener {
                                // An empty ticker makes the name tap do nothing, since the
                                // TextView's own listener still takes the click.
                                if (bean.ticker.isNotEmpty()) {
                                    ARouter.getInstance().build("/stock/detail")
                                        .withString("ticker", bean.ticker)
                                        .navigation()
                                }
                            }

                        }

                    it.findViewById<TextView>(R.id.tv_report_level)
                        .text = bean.pingJi

                    it.findViewById<TextView>(R.id.tv_report_desc)
                        .text = bean.desc

                    it.setOnClickListener {
                        // id is a val, so this null check smart-casts it to Long for withLong; a
                        // null id makes the row tap a no-op.
                        if (bean.id != null) {
                            ARouter.getInstance()
                                .build("/outreport/detail")
                                .withLong("id", bean.id)
                                .navigation()
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ticker is the only non-null field; the other fields may be null and are shown as text or
     * checked before use.
     */
    data class ReportBean(val id: Long?, val desc: String?, val pingJi: String?, val stockName: String?, val ticker: String)

    override fun destroy() {

    }
}
