/*
 * Shows an index-foresight footer in one of two modes chosen by the model's type. In champion
 * mode, up to four fixed slots show an index per dimension. In prediction mode, the prediction
 * text is rendered as markdown. setData stores the model and sets the visibility of both groups,
 * and any other type hides both. Root clicks are exposed through clickCell, and taps on a markdown
 * link are forwarded as root clicks. Each champion slot opens its index's detail page.
 */
package com.calnetor.irr.home.main.clue.v6.cards.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

/**
 * 脚布局
 */
class IndexForesightFooter : FrameLayout, IFooter<IndexForesightModel> {
    private var mData: IndexForesightModel? = null
    internal lateinit var mRootView: View
    private lateinit var mTvTitle: TextView

    /**
     * The builder is lazy so that it is first built after initView has set mRootView.
     */
    private val mdBuilder by lazy { HomeCardUtils.obtainMarkdownBuilder(context) { mRootView.performClick() } }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        // With this as the root, the layout is attached and inflate returns the FrameLayout
        // itself, so mRootView is this view.
        mRootView = LayoutInflater.from(context).inflate(R.layout.home_card_v6_index_closed_footer, this)
        mTvTitle = mRootView.findViewById(R.id.home_tv_title)
    }

    override fun getFooterView(): View {
        return mRootView
    }

    override fun getData(): IndexForesightModel? {
        return mData
    }

    override fun clickCell(): Observable<Any> {
        return RxView.clicks(mRootView)
    }

    override fun setData(data: IndexForesightModel?) {
        mData = data
        if (data?.type == "indexForesightChampion") {
            mData?.champion?.forEach {
                // Each item has its own try, so one bad entry does not stop the others from
                // rendering.
                try {
                    renderItem(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mRootView.findViewById<Group>(R.id.home_group_champion)?.visibility = View.VISIBLE
            mRootView.findViewById<Group>(R.id.home_group_prediction)?.visibility = View.GONE
        } else if (data?.type == "indexForesightPrediction") {
            mRootView.findViewById<Group>(R.id.home_group_champion)?.visibility = View.GONE
            mRootView.findViewById<Group>(R.id.home_group_prediction)?.visibility = View.VISIBLE
            // A null prediction is shown as empty text.
            val prediction = mData?.prediction ?: ""
            HomeCardUtils.setTextViewMarkdown(mTvTitle, prediction, mdBuilder)
        } else {
            mRootView.findViewById<Group>(R.id.home_group_champion)?.visibility = View.GONE
            mRootView.findViewById<Group>(R.id.home_group_prediction)?.visibility = View.GONE
        }
    }

    private fun renderItem(model: Champion) {
        // Maps the dimension to a slot: "month" gives 2, which selects tv_index_name_2,
        // tv_chgPct_2, tv_label_2 and home_flow_champion_2. An unknown dimension stays 0 and is
        // skipped, and a repeated dimension overwrites the earlier one.
        var index = 0
        when (model.dimension) {
            "week" -> {
                index = 1
            }
            "month" -> {
                index = 2
            }
            "quarter" -> {
                index = 3
            }
            "year" -> {
                index = 4
            }
        }
        if (index != 0) {
            val pkg = context.packageName
            // The IDs are resolved by name at run time. A missing name resolves to 0, findViewById
            // returns null, and the ?. calls skip that view.
            val tvIndexName = findViewById<TextView>(resources.getIdentifier("tv_index_name_$index", "id", pkg))
            val tvChgPct = findViewById<TextView>(resources.getIdentifier("tv_chgPct_$index", "id", pkg))
            val tvLabel = findViewById<TextView>(resources.getIdentifier("tv_label_$index", "id", pkg))
            val flow = findViewById<View>(resources.getIdentifier("home_flow_champion_$index", "id", pkg))

            tvIndexName?.text = model.indexName
            tvLabel?.text = model.dimensionStr
            tvChgPct?.text = model.accChgPctStr
            // The text colour depends on the sign or size of accChgPct, as decided by
            // HomeCardUtils.
            tvChgPct?.setTextColor(ContextCompat.getColor(Utils.getContext(), HomeCardUtils.getColorByChgPct(model.accChgPct)))

            // Each render replaces the slot's listener. With a null secId, a click does nothing.
            flow?.setOnClickListener {
                model.secId?.let {
                    ARouter.getInstance()
                            .build("/stock/index/detail")
                            .withString("secId", it)
                            .navigation()
                }
            }
        }
    }
}
