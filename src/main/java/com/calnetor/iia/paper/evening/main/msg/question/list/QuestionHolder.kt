/*
 * Binds one investor question-and-answer row from a QuestionHolderBean. setContent fills the
 * optional stock label, the question and the response. A tap on the row opens the stock detail
 * route for that row's ticker.
 */
package com.calnetor.iia.paper.evening.main.msg.question.list

import android.content.Context
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.paper.R

class QuestionHolder(context: Context?, view: View) :
    BaseHolder<QuestionHolder.QuestionHolderBean>(context, view) {

    data class QuestionHolderBean(
        val showStock: Boolean,
        val ticker: String?,
        val stockName: String?,
        val question: String?,
        val response: String?
    )

    private val tvStockName: TextView = view.findViewById(R.id.tv_stock_name)
    private val tvQuestion: TextView = view.findViewById(R.id.tv_question)
    private val tvResponse: TextView = view.findViewById(R.id.tv_response)

    init {
        view.setOnClickListener {
            // The listener reads bean when the tap happens, not when the holder is built, so it
            // follows whichever row was bound last. A null or empty ticker makes the tap do
            // nothing.
            if (bean.ticker.isNullOrEmpty().not()) {
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withString("ticker", bean.ticker)
                    .navigation()
            }
        }
    }

    override fun setContent(context: Context?, bean: QuestionHolderBean?) {
        // A null bean leaves every view as it was.
        if (bean != null) {
            if (bean.showStock) {
                tvStockName.visibility = View.VISIBLE
                tvStockName.text = "# ${bean.stockName} #"
            } else {
                // GONE rather than INVISIBLE frees the label's space, so the question moves up.
                tvStockName.visibility = View.GONE
            }

            tvQuestion.text = bean.question
            tvResponse.text = bean.response
        }
    }

}
