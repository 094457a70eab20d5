/*
 * Shows the same three-row card as its parent, with its own title strings and "more" keyword. It
 * is bound to hotTop3Data and fetchHotTop3 instead of the sentiment pair. Row filling and
 * visibility handling are inherited through refreshList.
 */
package com.calnetor.iia.paper.evening.main.msg.hottop3

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.paper.evening.main.msg.EveningMsgViewModel
import com.calnetor.iia.paper.evening.main.msg.favourablenewstop3.FavourableNewsTop3Card
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HotTop3Card(context: Context) : FavourableNewsTop3Card(context) {

    /**
     * Replaces the parent setup without calling super, so the parent's sentiment observer and
     * fetch are never registered for this card.
     */
    override fun onViewCreated(view: View?) {
        visibility = View.GONE
        setTopTitle("自选论坛热度TOP3", "热度变化")
        setMoreListener("论坛热度线索") { clickedView ->
            ARouter.getInstance().build("/feed/column/list")
                .withString("keyword", "论坛舆情热度")
                .navigation()
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
        val viewModel =
            ViewModelProvider(context as FragmentActivity).get(EveningMsgViewModel::class.java)
        viewModel.hotTop3Data.observe(context as FragmentActivity, Observer<List<FavourableNewsData>> {
            refreshList(it)
        })
        // Called after observe so the fetched list reaches refreshList.
        viewModel.fetchHotTop3()
    }
}
