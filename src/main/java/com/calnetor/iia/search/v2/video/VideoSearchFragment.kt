/*
 * Shows video search results in a two-column grid, where live items fill one column and every
 * other item spans both. The fragment shares VideoSearchViewModel with its activity: doSearch puts
 * the status view into loading and asks the view model to search, and the observer set up in
 * onViewCreated clears that state and pushes the result list, or the empty layout, into the
 * adapter. Row taps open web, detail or column pages through ARouter. Subscribe buttons on live
 * items check notification permission first, and the row is redrawn after the view model is told
 * of the change.
 */
package com.calnetor.iia.search.v2.video

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.SearchItemEnum
import com.calnetor.iia.search.v2.common.info.video.LiveItemInfo
import com.calnetor.iia.search.v2.common.info.video.VideoItemInfo
import com.calnetor.iia.search.v2.main.BaseSearchFragment
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VideoSearchFragment : BaseSearchFragment(){

    companion object {
        fun newInstance(): VideoSearchFragment {
            return VideoSearchFragment()
        }
    }

    private var statusView: StatusView? = null
    /**
     * Scoped to the activity, so any other component of the same activity asking for this class
     * gets this instance; activity!! throws if first read while the fragment is detached, and the
     * first read happens in onViewCreated or doSearch.
     */
    private val videoViewModel: VideoSearchViewModel by lazy {
        ViewModelProvider(activity!!).get(VideoSearchViewModel::class.java)
    }
    private var rvAdapter: VideoSearchRvAdapter? = null


    override fun getContentLayoutRes(): Int = R.layout.search_video_fragment

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        statusView = mRootView?.findViewById(R.id.status_view)
        val rvResult = mRootView?.findViewById<RecyclerView>(R.id.rv_result)
        rvResult?.let {
            // Pool limits are keyed by enum ordinal, so they only apply if the adapter's view
            // types are those ordinals: up to 2 section, 4 live and 10 video views are kept for
            // reuse.
            it.recycledViewPool.setMaxRecycledViews(SearchItemEnum.SEARCH_SECTION.ordinal, 2)
            it.recycledViewPool.setMaxRecycledViews(SearchItemEnum.LIVE_ITEM.ordinal, 4)
            it.recycledViewPool.setMaxRecycledViews(SearchItemEnum.VIDEO_ITEM.ordinal, 10)
            // The adapter is created once and reused when the view is rebuilt, so its listeners
            // and rows carry over; only the pool and layout manager are set up again.
            if(rvAdapter == null) {
                rvAdapter = createRvAdapter()
            }
            it.adapter = rvAdapter
            // live items take half the row, everything else the full row
            it.layoutManager = GridLayoutManager(it.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // For example, two live items in a row share it, one span each of two; a
                        // video or section item, or a position with no item, takes both spans.
                        return if(rvAdapter?.getItem(position) is LiveItemInfo) 1 else 2
                    }
                }
            }
        }
        // If registering the observer throws, the error is printed and the list stays unbound.
        try {
            videoViewModel.resultResource.observe(viewLifecycleOwner) {
                // A null list and an empty list both drop the last rows and show the empty layout.
                statusView?.onNormal()
                if(it.isNullOrEmpty()) {
                    rvAdapter?.setNewData(null)
                    rvAdapter?.setEmptyView(R.layout.search_item_empty_video_layout, rvResult)
                } else {
                    rvAdapter?.setNewData(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doSearch(input: String) {
        // Loading stays visible until the observer receives the result.
        statusView?.showLoading()
        videoViewModel.doSearch(input)
    }

    private fun createRvAdapter(): VideoSearchRvAdapter {
        return VideoSearchRvAdapter().apply {
            // Live items open only with a non-blank liveUrl, video items only with a non-null
            // feedId; any other item type ignores the tap.
            setOnItemClickListener { _, _, position ->
                val item: Any? = getItem(position)
                when(item) {
                    is LiveItemInfo -> {
                        if(!item.liveUrl.isNullOrBlank()) {
                            ARouter.getInstance().build("/datayesiia/webview")
                                .withString("url", item.liveUrl)
                                .navigation()
                        }
                    }
                    is VideoItemInfo -> {
                        if(item.feedId != null) {
                            ARouter.getInstance().build("/news/clue/detail")
                                .withLong("id", item.feedId!!)
                                .navigation()
                        }
                    }
                }
            }
            setOnItemChildClickListener { _, view, position ->
                getItem(position)?.let { item ->
                    when(view.id) {
                        R.id.iv_subscribe -> {
                            if(item is LiveItemInfo) {
                                // booked is taken from the current permission state before asking,
                                // so with notifications off the item reads as not booked while the
                                // dialog is up.
                                item.booked = DYNotificationCompat.isNotificationEnabled(context)
                                doOpenSystemPush(item.liveId, position)
                            }
                        }
                        R.id.tv_subscribed -> {
                            if (item is LiveItemInfo) {
                                // The flag is cleared and the row redrawn right away, without
                                // waiting on the view model.
                                videoViewModel.cancelSubscribe(item.liveId)
                                item.booked = false
                                notifyItemChanged(position)
                            }
                        }
                        R.id.tv_author -> {
                            if(item is VideoItemInfo) {
                                ARouter.getInstance().build("/feed/goods/detail/column")
                                    .withLong("columnId", item.columnId)
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With notifications off it only shows a dialog whose positive button opens the system
     * settings page; neither button subscribes, so the user must tap again afterwards. With
     * notifications on it subscribes, redraws the row and shows a toast. Without a context nothing
     * happens.
     */
    private fun doOpenSystemPush(liveId: Long?, position: Int) {
        context?.let { ctx ->
            if (!DYNotificationCompat.isNotificationEnabled(ctx)) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(ctx)
                builder.setMessage("通知权限未开启，无法成功提醒到您，去开启吧～")
                builder.setPositiveButton("去开启") { dialog: DialogInterface, which: Int ->
                    DYNotificationCompat.openNotificationPage(ctx)
                    dialog.dismiss()
                    // Both buttons dismiss first, then hand the dialog and pressed button to the
                    // two click trackers.
                    ViewClickHookAop.trackDialog(dialog, which)
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                builder.setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    ViewClickHookAop.trackDialog(dialog, which)
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                builder.create().show()
            } else {
                videoViewModel.onSubscribe(liveId)
                notifyItemChanged(position)
                ToastUtils.showShortToast(ctx, "订阅成功，直播开始时，将第一时间通知你")
            }
        }
    }
    /**
     * Finds the RecyclerView again from the root view instead of using rvAdapter; does nothing if
     * the view is gone or holds another adapter type.
     */
    private fun notifyItemChanged(position: Int) {
        (mRootView?.findViewById<RecyclerView>(R.id.rv_result)?.adapter as? VideoSearchRvAdapter)?.let {
            it.refreshNotifyItemChanged(position)
        }
    }
}
