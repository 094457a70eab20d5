/*
 * Polls the theme segment brief endpoint on a timer and turns its up and down lists into laid-out
 * tree-map rectangles, which it posts through data. The owner's lifecycle drives the polling:
 * ON_RESUME starts it and ON_STOP stops it, so requests only run while this object is registered
 * as a lifecycle observer. Each tick fetches the brief, sorts the lists and maps each entry to a
 * RectTreeMapModel sized by its absolute percent change. It then lays both lists out into fixed
 * boxes, and a failed request posts null.
 */
package com.calnetor.iia.news.theme.rank

import android.graphics.Color
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.view.recttree.RectTreeMapModel
import com.calnetor.iia.module_common.view.recttree.RectTreeMapPositionModel
import com.calnetor.iia.module_common.view.recttree.RectangleTreeMapRectCalculator
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.net.IServiceKt
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ThemeMainRankCardViewModel : ViewModel(), LifecycleEventObserver {
    private var timeObserver: NextObserver<Long>? = null
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }
    /**
     * The first element holds the rectangles for the up list and the second holds those for the
     * down list; null means the last request failed.
     */
    val data = MutableLiveData<Pair<List<RectTreeMapPositionModel>, List<RectTreeMapPositionModel>>?>()

    /**
     * This is one third of the screen width after subtracting 44dp. For example, a 1080px width at
     * density 3 gives (1080 - 132) / 3 = 316px, so the up box is 632px wide and the down box is
     * 316px wide.
     */
    private val screen44dp by lazy(LazyThreadSafetyMode.NONE) { (ScreenUtils.getScreenWidth(Utils.getContext()).toInt() - ScreenUtils.dp2px(44f)) / 3 }

    private val dp150 by lazy(LazyThreadSafetyMode.NONE) { ScreenUtils.dp2px(149F) }

    private val timer by lazy {
        TimerInterval(0, 1000*3, TimeUnit.MILLISECONDS, false, MarketTimeFilter())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            refresh()
        } else if (event == Lifecycle.Event.ON_STOP) {
            stop()
        }
    }

    private fun refresh() {
        // Starting is skipped while the current observer is still live, so repeated ON_RESUME
        // events do not stack a second polling subscription.
        if (timeObserver != null && !timeObserver!!.isDisposed) return
        timeObserver = object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                doRequest()
            }
        }
        timer.start(timeObserver!!)
    }

    private fun stop() {
        timer.stop()
    }

    private fun doRequest() {
        callNetwork({
            val resp = service.fetchHsSegmentBrief(CommonConfig.marketAdvSubUrl, "theme")

            // Up entries are sorted in place by descending percent change so the largest gains
            // come first. The value uses the absolute change, so each rectangle's area follows the
            // size of the move.
            val up = resp.data?.up?.apply {
                if (size > 1) { sortByDescending { it.chgPct } }
            }?.map {
                RectTreeMapModel().apply {
                desc = "${it.shortNM}\n${NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct)}"
                value = abs(it.chgPct.toFloat())
                param = it.ticker
                param2 = it.shortNM
                color = if (it.chgPct >= 0.0) ContextCompat.getColor(Utils.getContext(), R.color.chart_market_red_light) else Color.parseColor("#49c8b9")
            } }

            // Down entries are sorted ascending so the steepest declines come first, and only the
            // first three are kept.
            val down = resp.data?.down?.apply {
                if (size > 1) { sortBy { it.chgPct } }
            }?.take(3)?.map {
                RectTreeMapModel().apply {
                    desc = "${it.shortNM}\n${NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct)}"
                    value = abs(it.chgPct.toFloat())
                    param = it.ticker
                    param2 = it.shortNM
                    color = if (it.chgPct >= 0.0) ContextCompat.getColor(Utils.getContext(), R.color.chart_market_red_light) else Color.parseColor("#49c8b9")
                }
            }

            // Both boxes share the 149dp height, and the up map gets twice the width of the down
            // map.
            val rects1 = RectangleTreeMapRectCalculator.calcRects(Rect(0, 0, screen44dp * 2, dp150), up)
            val rects2 = RectangleTreeMapRectCalculator.calcRects(Rect(0, 0, screen44dp, dp150), down)
            data.postValue(Pair(rects1, rects2))
        }, {
            data.postValue(null)
        })
    }
}
