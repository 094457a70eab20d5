/*
 * Investor Q&A card for the evening paper. It stays hidden when created, shares the
 * activity-scoped EveningMsgViewModel, observes its investorQAData and asks it to fetch. When data
 * arrives with at least one stock, the card shows itself, fills up to two stock rows by inflating
 * view stubs, and passes the question part to QuestionHolder. The more link opens
 * QuestionListActivity with the view model's date.
 */
package com.calnetor.iia.paper.evening.main.msg.question

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.msg.EveningMsgViewModel
import com.calnetor.iia.paper.evening.main.msg.question.list.QuestionHolder
import com.calnetor.iia.paper.evening.main.msg.question.list.QuestionListActivity

class QuestionCard(context: Context) : BaseStatusCardView(context) {
    private var viewModel: EveningMsgViewModel? = null
    private var questHolder: QuestionHolder? = null
    override fun getLayout(): Int {
        return R.layout.paper_evening_msg_question_card
    }

    override fun onViewCreated(view: View?) {
        // The card stays hidden until refreshView gets a non-empty stock list, so null or empty
        // data keeps it invisible.
        visibility = GONE
        view?.let {
            viewModel =
                ViewModelProvider(view.context as FragmentActivity)[EveningMsgViewModel::class.java]

            view.findViewById<View>(R.id.tv_hot_top_more).setOnClickListener {
                val intent = Intent(view.context, QuestionListActivity::class.java)
                // The date is read when the link is clicked, not when the card is created.
                intent.putExtra("date", viewModel?.date)
                view.context.startActivity(intent)
            }
            questHolder = QuestionHolder(view.context, view)
            viewModel?.investorQAData?.observe(view.context as FragmentActivity) {
                refreshView(it)
            }
            viewModel?.fetchInvestorQA()

        }
    }

    private fun refreshView(bean: QuestionCardBean?) {
        if (bean == null) return
        val list = bean.stocks
        if (!list.isNullOrEmpty()) {
            visibility = VISIBLE
            // An inflated stub leaves the view hierarchy, so a later update finds no stub here and
            // the rows keep their first values.
            findViewById<ViewStub>(R.id.vs_stock_0)?.let { refreshStockHolder(it, list[0]) }
            // A third stock and any after it are not shown.
            if (list.size >= 2) {
                findViewById<ViewStub>(R.id.vs_stock_1)?.let { refreshStockHolder(it, list[1]) }
            }
            questHolder?.setBean(bean.questionBean)
        }
    }

    private fun refreshStockHolder(viewStab: ViewStub, bean: QuestionCardStockBean?) {
        // Skipping a stub that is already visible avoids inflating it a second time.
        if (bean == null || viewStab.visibility == VISIBLE) return
        val row = viewStab.inflate()
        val tv0 = row.findViewById<TextView>(R.id.tv_value_0)
        tv0.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
        tv0.text = bean.stockName
        tv0.setOnClickListener {
            // The name is clickable but only navigates when a ticker is present.
            if (!bean.ticker.isNullOrEmpty()) {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", bean.ticker)
                    .navigation()
            }
        }
        row.findViewById<TextView>(R.id.tv_value_1).text = bean.industry
        row.findViewById<TextView>(R.id.tv_value_2).text = bean.questCount.toString()
    }

    override fun destroy() {
    }

    /**
     * A null or empty stocks list keeps the card hidden, and questionBean is then ignored.
     */
    data class QuestionCardBean(val stocks: List<QuestionCardStockBean>?, val questionBean: QuestionHolder.QuestionHolderBean?)
    data class QuestionCardStockBean(val stockName:String?,val ticker : String?,val industry:String?,val questCount:Int)
}
