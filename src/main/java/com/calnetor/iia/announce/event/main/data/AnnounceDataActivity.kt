/*
 * Shows one category's announcement events as a paged list grouped by publishing day. onCreate
 * reads the category, titles the bar and inflates the list into the content frame. It then hands
 * the type to the view model and builds the wrapper, which observes the view model's list and
 * status. The first page is requested last, after the observers are in place.
 */
package com.calnetor.iia.announce.event.main.data

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.AnnounceEventUtils
import com.calnetor.iia.announce.event.common.event.ECellType
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.RvWrapper
import com.calnetor.iia.announce.event.common.event.bean.CellBean
import com.calnetor.iia.announce.event.main.data.search.AnnounceDataSearchViewModel
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.view.EThemeColor

/**
 * The announcement events of one category (extra "dataType", EType's type id), page by page: the
 * events of each publishing day under the day, one card each, as the module's event lists show them.
 */
class AnnounceDataActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which still goes to both the title lookup and the view model.
        val type = intent.getIntExtra("dataType", -1)
        mTitleBar.setTitleText(AnnounceEventUtils.getEventNameByType(type))
        val content = findViewById<FrameLayout>(R.id.fl_content)
        val list = LayoutInflater.from(this).inflate(R.layout.common_merge_recycler_view_status_view, content, true)
        val viewModel = ViewModelProvider(this).get(AnnounceDataSearchViewModel::class.java)
        viewModel.type = type
        // The wrapper is not kept in a field, because the observers registered in its init hold it
        // as long as the view model's data does.
        EventListWrapper(this, list, viewModel, this)
        viewModel.startRequest(1)
    }

    override fun getContentLayoutRes() = R.layout.announce_activity_common_data_search_result

    /** The event list over the category's pages: refresh, retry and more ask the view model. */
    private class EventListWrapper(
        context: Context, rootView: View,
        private val viewModel: AnnounceDataSearchViewModel, owner: LifecycleOwner
    ) : RvWrapper(context, rootView, EThemeColor.LIGHT, 14L, 7L) {

        /**
         * Each emission rebuilds the whole list. Events are bucketed by checkDate of their publish
         * date, in first-seen order. Each day then becomes a title cell followed by one cell
         * holding all of that day's events.
         */
        init {
            viewModel.listData.observe(owner) { events ->
                setList(events.groupBy { EventItemUtils.checkDate(it.publishDate) }.flatMap { (day, dayEvents) ->
                    listOf(CellBean(day, ECellType.PAPER_TITLE_CELL, viewModel.type),
                        CellBean(dayEvents, ECellType.EVENT_CELL, viewModel.type))
                })
            }
            viewModel.status.observe(owner) { onStatusChanged(it) }
        }

        override fun onPullRefresh() = viewModel.onRefresh()

        /**
         * Retry passes true to onRefresh, whereas pull-to-refresh calls it with no argument.
         */
        override fun onRetry() = viewModel.onRefresh(true)

        override fun onLoadMore() = viewModel.onLoadMore()
    }
}
