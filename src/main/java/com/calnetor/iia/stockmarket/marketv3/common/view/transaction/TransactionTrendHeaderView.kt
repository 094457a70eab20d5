/*
 * Renders a header with a left area and a right area. The left area shows a title, a change
 * percent and a score, and a tap on it routes to a plate detail page. A tap on the right area
 * opens a drop-down popup. setData stores the bean in a field that both click handlers read at tap
 * time, so taps before any setData, or after a null one, do nothing. The popup is built on the
 * first open and reused after that.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.TransactionTrendHeaderPopupWindow
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.content.HeaderContentView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TransactionTrendHeaderView : FrameLayout {

    private val tvTitle: TextView
    private val tvChgPct: TextView
    private val tvScore: TextView
    private val tvLevel2: TextView
    private val ivCheckMore: AppCompatImageView
    private val clLeft: View
    private val clRight: View
    /**
     * Holds the last value given to setData. The click handlers read this field when tapped, not a
     * copy taken at construction, so they always act on the latest data.
     */
    private var dataBean: DataBean? = null
    /**
     * The popup is created on the first openPopupWindow call, and that single instance is reused.
     * Its isShowing state blocks a second show while it is open.
     */
    private val popupWindow: TransactionTrendHeaderPopupWindow by lazy {
        TransactionTrendHeaderPopupWindow(context)
    }

    /**
     * All three constructors repeat the inflate, the view lookups and the click wiring, so they
     * must be changed together.
     */
    constructor(context: Context) : super(context) {
        val contentView = inflate(context, R.layout.stockmarket_view_transaction_trend_header, this)
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvChgPct = contentView.findViewById(R.id.tv_chg_pct)
        tvScore = contentView.findViewById(R.id.tv_score)
        tvLevel2 = contentView.findViewById(R.id.tv_level2)
        ivCheckMore = contentView.findViewById(R.id.iv_check_more)
        clLeft = contentView.findViewById(R.id.cl_left)
        clRight = contentView.findViewById(R.id.cl_right)
        // Each handler does its own action first and then reports the click to the two tracking
        // helpers.
        RxJavaUtils.viewClick(clLeft) { view ->
            jumpToPlateDetail(dataBean)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        RxJavaUtils.viewClick(clRight) { view ->
            openPopupWindow()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val contentView = inflate(context, R.layout.stockmarket_view_transaction_trend_header, this)
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvChgPct = contentView.findViewById(R.id.tv_chg_pct)
        tvScore = contentView.findViewById(R.id.tv_score)
        tvLevel2 = contentView.findViewById(R.id.tv_level2)
        ivCheckMore = contentView.findViewById(R.id.iv_check_more)
        clLeft = contentView.findViewById(R.id.cl_left)
        clRight = contentView.findViewById(R.id.cl_right)
        RxJavaUtils.viewClick(clLeft) { view ->
            jumpToPlateDetail(dataBean)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        RxJavaUtils.viewClick(clRight) { view ->
            openPopupWindow()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val contentView = inflate(context, R.layout.stockmarket_view_transaction_trend_header, this)
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvChgPct = contentView.findViewById(R.id.tv_chg_pct)
        tvScore = contentView.findViewById(R.id.tv_score)
        tvLevel2 = contentView.findViewById(R.id.tv_level2)
        ivCheckMore = contentView.findViewById(R.id.iv_check_more)
        clLeft = contentView.findViewById(R.id.cl_left)
        clRight = contentView.findViewById(R.id.cl_right)
        RxJavaUtils.viewClick(clLeft) { view ->
            jumpToPlateDetail(dataBean)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        RxJavaUtils.viewClick(clRight) { view ->
            openPopupWindow()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * For a default bean, with title "--", the title shows "--", but the whole left area becomes
     * INVISIBLE. It keeps its space and can't be tapped.
     */
    fun setData(dataBean: DataBean?) {
        this.dataBean = dataBean
        if (dataBean != null) {
            if (dataBean.chgPct == "--") {
                tvChgPct.visibility = View.INVISIBLE
            } else {
                tvChgPct.visibility = View.VISIBLE
            }
            // An empty title hides both the title and the change percent with GONE, but the left
            // area stays visible. For example, a bean with title "" and chgPct "1.2%" shows only
            // the score on the left.
            if (dataBean.title.isNotEmpty()) {
                tvTitle.text = dataBean.title
                tvChgPct.text = dataBean.chgPct
                tvTitle.visibility = View.VISIBLE
                // A chgPct of exactly "--" is treated as a placeholder and hidden with INVISIBLE,
                // so the title keeps its position.
                tvChgPct.visibility = if (dataBean.chgPct == "--") View.INVISIBLE else View.VISIBLE
            } else {
                tvTitle.visibility = View.GONE
                tvChgPct.visibility = View.GONE
            }
            // The score is always written. It falls back to the DataBean default "--".
            tvScore.text = dataBean.score
            if (dataBean.title == "--") {
                clLeft.visibility = View.INVISIBLE
            } else {
                clLeft.visibility = View.VISIBLE
            }
        } else {
            // The later GONE assignment overrides the INVISIBLE one, so the change percent ends up
            // GONE. The left area is made INVISIBLE, so it gets no taps while there is no data.
            tvScore.text = "--"
            tvChgPct.visibility = View.INVISIBLE
            tvTitle.visibility = View.GONE
            tvChgPct.visibility = View.GONE
            clLeft.visibility = View.INVISIBLE
        }
    }

    /**
     * A null bean does nothing. The route receives industryId under "id", the fixed type
     * "industry", and industryName under "market". Empty default strings are passed through
     * unchanged.
     */
    private fun jumpToPlateDetail(dataBean: DataBean?) {
        if (dataBean != null) {
            ARouter.getInstance().build("/market/plate/detail")
                .withString("id", dataBean.industryId)
                .withString("type", "industry")
                .withString("market", dataBean.industryName)
                .navigation()
        }
    }

    /**
     * Both checks must pass before the popup is shown. A tap while the popup is open neither
     * refreshes its data nor reshows it. The popup is anchored below this whole header view.
     */
    private fun openPopupWindow() {
        if (dataBean != null && !popupWindow.isShowing) {
            popupWindow.setData(dataBean!!.popupDataBean)
            popupWindow.showAsDropDown(this)
        }
    }

    /**
     * The text fields default to "--", which setData treats as a placeholder. popupDataBean is
     * required and is only read when the popup opens. The industry fields default to empty strings
     * and are used only for navigation.
     */
    data class DataBean(
        val title: String = "--",
        val chgPct: String = "--",
        val score: String = "--",
        val popupDataBean: HeaderContentView.DataBean,
        val industryId: String = "",
        val industryName: String = ""
    )

}
