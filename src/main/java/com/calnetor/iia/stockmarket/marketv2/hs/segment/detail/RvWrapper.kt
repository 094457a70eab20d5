/*
 * Shows the segment list in a horizontally scrollable recycler and picks one of two row layouts
 * from the segment type. It also keeps a "shown/total" counter in step with scrolling. The counter
 * takes the last visible position from the LinearLayoutManager and the total from the attached
 * Presenter, so it needs this wrapper's presenter to be a Presenter. The counter is refreshed on
 * every scroll event and again 100 ms after each setList. Rows of view type 0 bind through Holder
 * and open the segment detail route when tapped.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hs.segment.detail.Model.CellBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RvWrapper(
    context: Context, rootView: View, private val type: String, themeColor: EThemeColor
) : BaseHorizontalScrollRecyclerWrapper<CellBean?>(context, rootView, themeColor) {
    /**
     * The counter view is looked up once in init and used only through safe calls.
     */
    private var mTvCount: TextView? = null


    init {
        // Covers both view types, 0 and 1, that getItemViewType can return.
        setRecyclerPool(0, 20)
        setRecyclerPool(1, 20)
        mTvCount = rootView.findViewById(R.id.tv_list_count)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                refreshCountTxt()
            }
        })

    }


    @SuppressLint("SetTextI18n")
    private fun refreshCountTxt() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager;
        // Despite its name, this holds the last visible position plus one, which is the number of
        // rows shown down to the bottom edge. With positions 0 to 9 on screen and a total of 50
        // the text becomes "10/50". When nothing is visible the position is -1, which gives 0.
        var firstVisible = layoutManager.findLastVisibleItemPosition() + 1;
        val totalCount = (presenter as Presenter).getTotalCount();
        if (firstVisible < 0) firstVisible = 0;
        // Clamping keeps the shown count from exceeding the server total, for example when the
        // list holds more rows than mMaxSize reports.
        if (firstVisible > totalCount) firstVisible = totalCount;
        // Values of 0 or 1 leave the text and visibility as they were, and this code only ever
        // switches the view from GONE to VISIBLE, never back.
        if (firstVisible > 1) {
            mTvCount?.text = "$firstVisible/$totalCount";
            if (mTvCount != null && mTvCount?.visibility == View.GONE) {
                mTvCount?.visibility = View.VISIBLE
            }
        }
    }

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        // View type 0 inflates the plain segment row and any other type inflates the theme row.
        return LayoutInflater.from(context)
            .inflate(if (viewType == 0) R.layout.stockmarket_item_market_v2_segment else R.layout.stockmarket_item_market_v2_segment_theme,
                parent, false)
    }

    override fun getItemViewType(position: Int, bean: CellBean?): Int {
        // The type comes from the constructor, so every row in one list shares a layout:
        // "industry" gives 0 and anything else gives 1.
        return if (!type.equals("industry")) 1 else 0;
    }

    override fun setList(list: MutableList<CellBean?>?) {
        super.setList(list)
        // The delay gives the recycler time to lay out the new rows before the last visible
        // position is read.
        recyclerView.postDelayed({ refreshCountTxt() }, 100)
    }


    override fun createScrollitemHolder(
        context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<CellBean?>? {
        // No holder is created without a context and a view. Type 0 gets Holder and every other
        // type gets ThemeHolder.
        return if (context == null || view == null) {
            null
        } else if (viewType == 0) Holder(context, view) else ThemeHolder(context, view)
    }

    /**
     * Binds one CellBean to the industry row, and each view is looked up lazily once per holder.
     */
    inner class Holder(context: Context, view: View) : BaseHolder<CellBean?>(context, view) {
        private val tvName: TextView by lazy { view.findViewById<TextView>(R.id.tv_name) }
        private val tvChangePct: TextView by lazy { view.findViewById<TextView>(R.id.tv_change_pct) }
        private val tvTickerName: TextView by lazy { view.findViewById<TextView>(R.id.tv_ticker_name) }
        private val tvTickerChangePct: TextView by lazy { view.findViewById<TextView>(R.id.tv_ticker_change_pct) }
        private val tvUpCount: TextView by lazy { view.findViewById<TextView>(R.id.tv_up_count) }
        private val tvDownCount: TextView by lazy { view.findViewById<TextView>(R.id.tv_down_count) }
        private val tvUpLimitCount: TextView by lazy { view.findViewById<TextView>(R.id.tv_up_limit_count) }
        private val tvDownLimitCount: TextView by lazy { view.findViewById<TextView>(R.id.tv_down_limit_count) }
        private val tvTurnoverRate: TextView by lazy { view.findViewById<TextView>(R.id.tv_turnover_rate) }
        private val tvVolume: TextView by lazy { view.findViewById<TextView>(R.id.tv_volume) }
        private val tvValue: TextView by lazy { view.findViewById<TextView>(R.id.tv_value) }
        private val tvChangePctRateUp: TextView by lazy { view.findViewById<TextView>(R.id.tv_change_pct_rate_up) }
        private val tvChangePctRateDown: TextView by lazy { view.findViewById<TextView>(R.id.tv_change_pct_rate_down) }
        private val tvChangePctRate: TextView by lazy { view.findViewById<TextView>(R.id.tv_change_pct_rate) }
        private val container: LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.container) }
        private val content: LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.ll_container) }

        override fun setContent(context: Context?, bean: CellBean?) {
            if (bean == null) return
            tvName.text = bean.shortNM;
            // An empty ticker name shows the no_data string instead.
            tvTickerName.text = if (TextUtils.isEmpty(bean.tickerNM)) mContext.getString(R.string.no_data) else bean.tickerNM;
            tvUpCount.text = bean.upCount;
            tvDownCount.text = bean.downCount;
            tvUpLimitCount.text = bean.upLimitCount;
            tvDownLimitCount.text = bean.downLimitCount;
            tvTurnoverRate.text = bean.turnoverRate;
            tvVolume.text = bean.volume;
            tvValue.text = bean.value;
            // The rate-up and rate-down views show the same upCount and downCount values as
            // tvUpCount and tvDownCount.
            tvChangePctRateUp.text = bean.upCount;
            tvChangePctRateDown.text = bean.downCount;
            tvChangePctRate.text = bean.changePctRate;
            tvTickerChangePct.text = bean.consChgPct;
            tvTickerChangePct.setTextColor(bean.consChgPctColor);
            tvChangePct.text = bean.chgPct;
            tvChangePct.setTextColor(bean.chgPctColor);
            // Listeners are set again on every bind, so they capture the current bean. Both areas
            // open the detail route with ticker as id, the wrapper's type and shortNM as market,
            // then report the click to both analytics hooks.
            container.setOnClickListener { view ->
                ARouter.getInstance().build("/market/plate/detail").withString("id", bean!!.ticker)
                    .withString("type", type).withString("market", bean!!.shortNM).navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            content.setOnClickListener { view ->
                ARouter.getInstance().build("/market/plate/detail").withString("id", bean!!.ticker)
                    .withString("type", type).withString("market", bean!!.shortNM).navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
