/*
 * Shows up to three clues as a ranked list of fixed rows. init inflates the layout into this
 * vertical LinearLayout and collects the three row views item_0 to item_2. bind fills each row
 * from the clue at the same index, hides rows that have no clue, and hides the whole card when
 * there are no clues. Tapping a row calls openClue, which navigates to the clue and records a
 * click track event.
 */
package com.calnetor.irr.home.main.clue.common.cards.only1

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HomeTopClueCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val itemViews = mutableListOf<View>()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.home_view_top_clue_card, this, true)
        itemViews.add(findViewById(R.id.item_0))
        itemViews.add(findViewById(R.id.item_1))
        itemViews.add(findViewById(R.id.item_2))
    }

    fun bind(bean: ClueRecommendViewBean?) {
        // A null bean or a null list becomes empty; for example, five clues keep only the first
        // three.
        val itemList = (bean?.clueList?: emptyList()).take(MAX_ITEM_COUNT)
        visibility = if (itemList.isEmpty()) GONE else VISIBLE

        itemViews.forEachIndexed { index, itemView ->
            val rank = index + 1
            // getOrNull returns null past the end of the list; with two clues, index 2 is null and
            // the third row is hidden.
            val recClueNormalBean = itemList.getOrNull(index)
            itemView.visibility = if (recClueNormalBean == null) GONE else VISIBLE
            recClueNormalBean?.run {
                itemView.findViewById<AppCompatTextView>(R.id.tv_rank)?.text = rank.toString()
                itemView.findViewById<AppCompatTextView>(R.id.tv_title)?.text = title
                itemView.setOnClickListener {
                    openClue(this)
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }?: run {
                // Clear the listener on a hidden row so that it cannot open a clue left over from
                // an earlier bind.
                itemView.setOnClickListener(null)
            }

        }
    }
    private fun openClue(item: RecClueNormalBean) {
        // With no router, fall back to the feed detail route keyed by the clue id. Otherwise the
        // router string is parsed as a URI, and a failing parse or navigation is only printed. The
        // click track event below is recorded in both cases.
        if (item.router.isNullOrBlank()) {
            ARouter.getInstance().build("/feed/detail")
                .withLong("id", item.id)
                .navigation()
        } else {
            try {
                ARouter.getInstance().build(Uri.parse(item.router)).navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        HomeTrackUtils.clickClueOnly1HotTrack(item.id)
    }

    companion object {
        /**
         * Must not exceed the three row views collected in init.
         */
        private const val MAX_ITEM_COUNT = 3
    }
}
