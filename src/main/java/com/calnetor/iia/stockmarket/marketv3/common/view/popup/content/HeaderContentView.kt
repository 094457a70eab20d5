/*
 * Shows a score row and a level2 row inside a FrameLayout and reacts to taps on them. Every
 * constructor runs the init block, which inflates the layout into this view and caches the four
 * text views. setData stores the bean and fills in those texts. The top click reads the stored
 * bean to open the stock diagnose route with its ticker and name, so that tap does nothing before
 * setData has been called.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.popup.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.stockmarket.R

class HeaderContentView : FrameLayout {
    data class DataBean(
        val score: String,
        val scoreDesc: String,
        val level2: String,
        val level2Desc: String,
        val ticker: String,
        val tickerName: String
    )

    /**
     * Null until setData runs; only the cl_top click reads it.
     */
    private var dataBean: DataBean? = null

    private val tvScore: TextView
    private val tvScoreDesc: TextView
    private val tvLevel2: TextView
    private val tvLevel2Desc: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Passing this as the root attaches the inflated layout to this view and returns this, so
        // the lookups below search this view's children.
        val root = View.inflate(
            context,
            R.layout.stockmarket_popup_transaction_trend_header_content,
            this
        )
        tvScore = root.findViewById(R.id.tv_score)
        tvScoreDesc = root.findViewById(R.id.tv_score_desc)
        tvLevel2 = root.findViewById(R.id.tv_level2)
        tvLevel2Desc = root.findViewById(R.id.tv_level2_desc)
        root.findViewById<View>(R.id.cl_top)?.setOnClickListener {
            dataBean?.let {
                ARouter.getInstance()
                    .build("/stockmarket/stock/stockDiagnose")
                    .withString("ticker", it.ticker)
                    .withString("stockName", it.tickerName)
                    .navigation()
            }
        }
        root.findViewById<View>(R.id.cl_bottom).setOnClickListener {
            Toast.makeText(context, "敬请期待！", Toast.LENGTH_SHORT).show()
        }
    }


    fun setData(dataBean: DataBean) {
        this.dataBean = dataBean
        tvScore.text = dataBean.score
        tvScoreDesc.text = dataBean.scoreDesc
        tvLevel2.text = dataBean.level2
        tvLevel2Desc.text = dataBean.level2Desc
    }

}
